/*
 * Builds a fixed-width card for one sticker entirely in code: the sticker's name, a buy line in
 * the theme's accent color, and a right chevron. Tapping the card opens the sticker's link through
 * a view intent. The init block works in order: it reads the theme attributes, creates and adds
 * the children, and then lays them out with a ConstraintSet cloned from this container. The layout
 * step needs every child already added and given a generated id.
 */
package com.sollezo.teams.ui.stickers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.sollezo.core.extensions.dp_i
import com.sollezo.teams.R
import com.sollezo.teams.models.TeamSticker

/**
 * The two secondary constructors fill in null attrs and a defStyleAttr of 0, so code can create
 * the card from just a context and a sticker.
 */
class StickerInfoView(context: Context, sticker: TeamSticker, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, sticker: TeamSticker) : this(context, sticker, null)
    constructor(context: Context, sticker: TeamSticker, attrs: AttributeSet?) : this(context, sticker, attrs, 0)

    init {
        // The theme may not set these attributes, so the reads below fall back to bm_colorAccent
        // and inter_semibold.
        val styledAttributes =
            context.theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)

        val brandColor = styledAttributes.getColor(
            R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
            ContextCompat.getColor(context, R.color.bm_colorAccent)
        )
        val fontSemiBold = ResourcesCompat.getFont(
            context,
            styledAttributes.getResourceId(
                R.styleable.SollezoCoreStyleAttributes_bm_font_semi_bold,
                R.font.inter_semibold
            )
        )
        // Recycled only after both values are read; the TypedArray must not be touched afterwards.
        styledAttributes.recycle()

        // Ids are generated because a ConstraintSet addresses views only by id, and a view without
        // one cannot be constrained.
        this.id = ViewCompat.generateViewId()
        // The width of 120 is converted from dp to pixels by dp_i, and the height wraps its
        // content.
        this.layoutParams = LayoutParams(this.dp_i(120f), LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(getContext(), R.drawable.bg_sticker_info)

        val textViewName = TextView(context)
        textViewName.id = ViewCompat.generateViewId()
        // A MATCH_CONSTRAINT width lets the start and end constraints set the text width, from the
        // parent's start to the chevron minus the 8 margin.
        textViewName.layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT)
        textViewName.text = sticker.name
        textViewName.setTextColor(Color.BLACK)
        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        textViewName.typeface = fontSemiBold

        val textViewBuy = TextView(context)
        textViewBuy.id = ViewCompat.generateViewId()
        textViewBuy.layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT)
        textViewBuy.text = "Comprar aquí"
        textViewBuy.setTextColor(brandColor)
        textViewBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        textViewBuy.typeface = fontSemiBold

        val imageViewCheveron = ImageView(context)
        imageViewCheveron.layoutParams = LayoutParams(imageViewCheveron.dp_i(16f), imageViewCheveron.dp_i(16f))
        imageViewCheveron.id = ViewCompat.generateViewId()
        imageViewCheveron.setImageResource(R.drawable.ic_chevron_right)

        this.addView(textViewName)
        this.addView(textViewBuy)
        this.addView(imageViewCheveron)
        // Any exception thrown while building or starting the intent, for example when no app
        // handles the link, is printed and swallowed, so the tap just does nothing.
        this.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(sticker.link)
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        val constraintSet = ConstraintSet()
        // clone copies the current children's layout, which is why it must follow the three
        // addView calls; applyTo later writes the constraints back.
        constraintSet.clone(this)

        constraintSet.connect(textViewName.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(textViewName.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // The margin passed to connect is in pixels, not dp.
        constraintSet.connect(
            textViewName.id,
            ConstraintSet.END,
            imageViewCheveron.id,
            ConstraintSet.START,
            8
        )

        constraintSet.connect(textViewBuy.id, ConstraintSet.TOP, textViewName.id, ConstraintSet.BOTTOM)
        constraintSet.connect(textViewBuy.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(
            textViewBuy.id,
            ConstraintSet.END,
            imageViewCheveron.id,
            ConstraintSet.START,
            8
        )

        // Pinned to the end and tied to both top and bottom, the chevron is centered vertically.
        constraintSet.connect(imageViewCheveron.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(imageViewCheveron.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(imageViewCheveron.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        constraintSet.applyTo(this)
    }
}
