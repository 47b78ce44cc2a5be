package com.sollezo.core.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.sollezo.core.R

/** A row of dots under a [ViewPager], one per page, the current page's dot filled in the accent colour. */
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var pageCount = 0
    private var currentPage = 0
    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setUpWithViewPager(viewPager: ViewPager) {
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()
            }
        })
        // A single page needs no indicator.
        visibility = if (pageCount > 1) VISIBLE else INVISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = radius * 4
        var x = (width - step * (pageCount - 1)) / 2f
        for (page in 0 until pageCount) {
            paint.color = ContextCompat.getColor(
                context,
                if (page == currentPage) R.color.bm_colorAccent else R.color.gray_400
            )
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}
