/*
 * Draws an inning label above a small diamond of three square bases, each switchable between an
 * idle color and an active color. The bases sit in a two-by-two grid with one empty cell, and the
 * grid is rotated by -45 degrees so the squares land at the first, second and third base
 * positions. Sizes, spacing, colors, font and label settings come from XML attributes in init.
 * After that, the public setters only change the label text, its visibility and the base colors.
 */
package com.sollezo.baseball.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sollezo.baseball.R
import kotlin.math.sqrt

class InningView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Base square side and the gap between bases, both in pixels; the defaults are 16dp and 4dp,
     * converted using the display density.
     */
    private var mBaseSize = 0
    private var mSpace = 0
    private var mBaseColor = 0
    private var mBaseActiveColor = 0
    private var fontResId = 0
    private var inningText: String? = null
    private var showInningText: Boolean = false

    private val mTvBase: TextView
    private val mFirstBaseView: View
    private val mSecondBaseView: View
    private val mThirdBaseView: View

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InningView, 0, 0)
        try {
            mBaseSize = typedArray.getDimensionPixelSize(R.styleable.InningView_baseSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, context.resources.displayMetrics).toInt())
            mSpace = typedArray.getDimensionPixelSize(R.styleable.InningView_space, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, context.resources.displayMetrics).toInt())
            mBaseColor = typedArray.getColor(R.styleable.InningView_baseColor, Color.WHITE)
            mBaseActiveColor = typedArray.getColor(R.styleable.InningView_baseActiveColor, Color.BLACK)
            fontResId = typedArray.getResourceId(R.styleable.InningView_inningFont, R.font.inter_regular)
            inningText = typedArray.getString(R.styleable.InningView_inningText)
            showInningText = typedArray.getBoolean(R.styleable.InningView_showInningText, true)
        } finally {
            typedArray.recycle()
        }

        mTvBase = TextView(context)
        mFirstBaseView = View(context)
        mSecondBaseView = View(context)
        mThirdBaseView = View(context)

        orientation = VERTICAL

        mTvBase.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTvBase.setTextColor(mBaseActiveColor)
        mTvBase.includeFontPadding = false
        mTvBase.textSize = 14F
        // In the layout editor the label shows the inningText attribute as a preview; at runtime
        // it stays empty until setInningNumber is called.
        mTvBase.text = if (isInEditMode) inningText else ""
        if (!isInEditMode) {
            // Font loading is skipped in the layout editor.
            mTvBase.typeface = ResourcesCompat.getFont(context, fontResId)
        }
        showInningText(showInningText)

        // First base sits below the top row and is right-aligned, so after rotation it points to
        // the right.
        mFirstBaseView.layoutParams = LayoutParams(mBaseSize, mBaseSize).apply {
            setMargins(0, mSpace, 0, 0)
            gravity = Gravity.END
        }
        mFirstBaseView.setBackgroundColor(mBaseColor)

        mSecondBaseView.layoutParams = LayoutParams(mBaseSize, mBaseSize).apply {
            setMargins(mSpace, 0, 0, 0)
        }
        mSecondBaseView.setBackgroundColor(mBaseColor)

        mThirdBaseView.layoutParams = LayoutParams(mBaseSize, mBaseSize)
        mThirdBaseView.setBackgroundColor(mBaseColor)

        val diamond = LinearLayout(context)
        // Width of the unrotated grid is two bases plus the gap. At density 1 with the defaults:
        // side 36, diagonal about 50.9, extraPadding (50.9-36).toInt()/2 = 7, containerSize
        // (50.9-8).toInt() = 42, which makes the diamond box 50 by 42 pixels.
        val baseFull = (mBaseSize * 2) + mSpace
        val side = baseFull.toDouble()
        val diagonal = side * sqrt(2.0)
        val extraPadding =
            (diagonal - side).toInt() / 2 // para que la cara frontal pueda pivotar sin ser interrumpida
        // The height trims half a base from the diagonal, while the width keeps the whole
        // diagonal.
        val containerSize = (diagonal - (mBaseSize / 2)).toInt()

        diamond.layoutParams = LayoutParams(diagonal.toInt(), containerSize)
        diamond.gravity = Gravity.CENTER
        // Clipping is turned off at each level so that rotated corners reaching past a parent's
        // bounds are still drawn.
        diamond.clipChildren = false

        val diamondInner = LinearLayout(context).apply {
            orientation = VERTICAL
            clipToPadding = false
            clipChildren = false
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Padding is applied only at the top and end, which shifts the grid inside its box
            // before it is rotated around its own center.
            setPadding(0, extraPadding, extraPadding, 0)
        }

        val innerContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = HORIZONTAL
            // Top row holds third base and then second base, with the gap as second base's left
            // margin; the bottom-left cell stays empty.
            addView(mThirdBaseView)
            addView(mSecondBaseView)
        }

        diamondInner.addView(innerContainer)
        diamondInner.addView(mFirstBaseView)

        // A 45-degree counterclockwise turn moves the top-right square (second base) to the top,
        // the bottom-right square (first base) to the right, and the top-left square (third base)
        // to the left.
        diamondInner.rotation = -45F

        diamond.addView(diamondInner)

        addView(mTvBase)
        addView(diamond)
    }

    fun setInningNumber(value: String) {
        mTvBase.text = value
    }

    fun showInningText(show: Boolean) {
        mTvBase.visibility = if(show) VISIBLE else GONE
    }

    /**
     * Each base setter only swaps the background color, so the setters can be called in any order
     * and any number of times.
     */
    fun setBase1State(active: Boolean) =
        mFirstBaseView.setBackgroundColor(if (active) mBaseActiveColor else mBaseColor)

    fun setBase2State(active: Boolean) =
        mSecondBaseView.setBackgroundColor(if (active) mBaseActiveColor else mBaseColor)

    fun setBase3State(active: Boolean) =
        mThirdBaseView.setBackgroundColor(if (active) mBaseActiveColor else mBaseColor)
}
