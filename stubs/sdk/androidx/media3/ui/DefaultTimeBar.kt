// Stand-in for media3-ui's DefaultTimeBar (androidx.media3:media3-ui is not served): a plain View that
// layouts can hold; the members the code calls come with the screens that use them.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DefaultTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
