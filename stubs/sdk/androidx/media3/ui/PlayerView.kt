// Stand-in for media3-ui's PlayerView (androidx.media3:media3-ui is not served): a plain FrameLayout that
// layouts can hold and that keeps the player it is given; the members the code calls come with the screens that
// use them.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Player

class PlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var player: Player? = null
}
