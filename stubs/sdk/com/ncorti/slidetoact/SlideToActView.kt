// Stand-in for SlideToActView of the slidetoact library (com.ncorti.slidetoact), which no registry here serves:
// a plain View with the library's constructors, so layouts can inflate it; a tap stands for a completed slide.
package com.ncorti.slidetoact

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var onSlideCompleteListener: OnSlideCompleteListener? = null

    init {
        setOnClickListener { onSlideCompleteListener?.onSlideComplete(this) }
    }

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }
}
