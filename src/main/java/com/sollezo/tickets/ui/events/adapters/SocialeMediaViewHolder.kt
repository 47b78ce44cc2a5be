/*
 * Binds one social media icon. Position picks the drawable, the first non-empty entry gets no
 * start margin, and a tap opens the URL with an ACTION_VIEW intent.
 */
package com.sollezo.tickets.ui.events.adapters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemSocialMediaIconBinding

class SocialeMediaViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val binding: ItemSocialMediaIconBinding
    private val context: Context

    init {
        binding = ItemSocialMediaIconBinding.bind(view)
        context = binding.wrapperSocialMedia.context
    }

    fun bind(index: Int, url: String, max: Int, firstItemIndex: Int) {
        (binding.wrapperSocialMedia.layoutParams as RecyclerView.LayoutParams).marginStart = convertDpToPixel(if(firstItemIndex == index) 0f else 12f, context).toInt()
        binding.wrapperSocialMedia.requestLayout()
        // The separator is hidden only when index equals max minus 1; with max 3, index 2 gets no
        // separator.
        binding.vSeparator.visibility = if (max-1 != index) View.VISIBLE else View.GONE

        binding.wrapperSocialMedia.setOnClickListener{
            goToSocialMediaURL(url)
        }

        binding.ivIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                when(index) {
                    0 -> R.drawable.ic_facebook
                    1 -> R.drawable.ic_instagram
                    2 -> R.drawable.ic_x
                    else -> R.drawable.ic_web
                }
            )
        )
    }

    private fun goToSocialMediaURL(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * Scales by densityDpi over DENSITY_DEFAULT (160), so 12 dp on a 480 dpi screen gives 36 px. A
     * null context falls back to system resources.
     */
    fun convertDpToPixel(dp: Float, context: Context?): Float {
        val resources = context?.resources ?: Resources.getSystem();
        val metrics = resources.displayMetrics;
        val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }
}
