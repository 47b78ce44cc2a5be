/*
 * Shows the ball, strike and out counts as three rows of three round indicators, inflated from a
 * layout binding. Each count lights its first n indicators with the active drawable and sets the
 * rest back to idle. setLinescore copies all three counts from an MLBLinescore. init starts every
 * indicator idle.
 */
package com.sollezo.baseball.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.ViewLinescoreIndicatorsBinding
import com.sollezo.baseball.mlb.models.MLBLinescore

class LinescoreIndicatorsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLinescoreIndicatorsBinding.inflate(LayoutInflater.from(context), this, true)

    private val ballIndicators = listOf(binding.ballIndicator1, binding.ballIndicator2, binding.ballIndicator3)
    private val strikeIndicators = listOf(binding.strikeIndicator1, binding.strikeIndicator2, binding.strikeIndicator3)
    private val outIndicators = listOf(binding.outIndicator1, binding.outIndicator2, binding.outIndicator3)
    private val indicatorDrawable: Drawable
    private val indicatorActiveDrawable: Drawable

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinescoreIndicatorsView, 0, 0)
        val indicatorColor = typedArray.getColor(R.styleable.LinescoreIndicatorsView_indicatorColor, Color.LTGRAY)
        val indicatorActiveColor = typedArray.getColor(R.styleable.LinescoreIndicatorsView_indicatorActiveColor, Color.GRAY)
        typedArray.recycle()

        // Each drawable is built once and then set as the background of every idle or active
        // indicator.
        indicatorDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(indicatorColor)
        }
        indicatorActiveDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(indicatorActiveColor)
        }

        setBalls(0)
        setStrikes(0)
        setOuts(0)
    }

    fun setLinescore(linescore: MLBLinescore) {
        setBalls(linescore.balls)
        setStrikes(linescore.strikes)
        setOuts(linescore.outs)
    }

    /**
     * Example: balls = 2 lights indices 0 and 1 and leaves index 2 idle; a count of 3 or more
     * lights all three, and 0 or a negative count lights none. Strikes and outs follow the same
     * rule.
     */
    fun setBalls(balls: Int) {
        for ((index, ball) in ballIndicators.withIndex()) {
            ball.background = if (balls == 0 || index >= balls) indicatorDrawable else indicatorActiveDrawable
        }
    }

    fun setStrikes(strikes: Int) {
        for ((index, strike) in strikeIndicators.withIndex()) {
            strike.background = if (strikes == 0 || index >= strikes) indicatorDrawable else indicatorActiveDrawable
        }
    }

    fun setOuts(outs: Int) {
        for ((index, out) in outIndicators.withIndex()) {
            out.background = if (outs == 0 || index >= outs) indicatorDrawable else indicatorActiveDrawable
        }
    }
}
