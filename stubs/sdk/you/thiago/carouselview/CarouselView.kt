// Stand-in for carouselview's CarouselView (you.thiago:carouselview is not served): a plain FrameLayout that
// layouts can hold; the members the code calls come with the screens that use them.
package you.thiago.carouselview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
