/*
 * A LinearLayout placeholder for loading screens that paints the skeleton background and starts
 * the skeleton animation on itself while it is being constructed.
 */
package com.sollezo.tickets.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.sollezo.tickets.R

class SkeletonView: LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two shorter constructors chain here, so views built in code and views inflated from XML
     * get the same background and animation.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        background = ContextCompat.getDrawable(context, R.drawable.bg_skeleton_loader)

        // Load the animation resource
        val animation = AnimationUtils.loadAnimation(context, R.anim.skeleton_anim)

        // Apply the animation to the view
        startAnimation(animation)
    }
}
