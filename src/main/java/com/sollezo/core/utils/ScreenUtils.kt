package com.sollezo.core.utils

import android.content.Context
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager

/** [dp] in pixels of the screen of [context]. */
fun dpToPx(dp: Float, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/** Turns the window's brightness to full, so a code on screen reads well at the gate. */
@JvmName("setWindowBrightness")
fun Window.setDeviceBrightness() {
    attributes = attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
}

fun setDeviceBrightness(window: Window) = window.setDeviceBrightness()
