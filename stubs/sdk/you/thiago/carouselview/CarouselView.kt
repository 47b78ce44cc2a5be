// Stand-in for carouselview's CarouselView (you.thiago:carouselview is not served): a plain FrameLayout that shows
// one page, the first, filled by the image listener the code sets once the page count is known.
package you.thiago.carouselview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class CarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageListener: ImageListener? = null

    var pageCount: Int = 0
        set(value) {
            field = value
            removeAllViews()
            if (value > 0) {
                val page = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                imageListener?.setImageForPosition(0, page)
            }
        }

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
    }
}

fun interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}
