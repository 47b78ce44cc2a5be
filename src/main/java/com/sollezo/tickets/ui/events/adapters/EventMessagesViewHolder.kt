/*
 * Styles one event message by its numeric color code and renders its text as HTML. bind maps the
 * code to an icon, an icon tint, a card background and a text color. It then strips target and
 * style attributes through cleanHtmlInput, parses the result and makes its links clickable.
 */
package com.sollezo.tickets.ui.events.adapters

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemEventMessageBinding
import com.sollezo.tickets.datasources.BMTeamCustomMessage

class EventMessagesViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val binding: ItemEventMessageBinding
    private val context: Context

    init {
        binding = ItemEventMessageBinding.bind(view)
        context = view.context
    }

    fun bind(item: BMTeamCustomMessage) {
        // Codes 2, 1 and 0 pick error, success and info styling, and any other code falls back to
        // info. For example, code 2 gives the alert icon tinted red_600 on a rose_50 card with
        // rose_700 text.
        val icon = when(item.color) {
            2 -> { //Error
                R.drawable.ic_circle_alert_outlined
            }
            1 -> {  //Success
                R.drawable.ic_check_circle_outlined
            }
            0 -> { //Info
                R.drawable.ic_info_circle_filled
            }
            else -> R.drawable.ic_info_circle_filled
        }

        val iconColor = when(item.color) {
            2 -> { //Error
                R.color.red_600
            }
            1 -> {  //Success
                R.color.green_700
            }
            0 -> { //Info
                R.color.blue_400
            }
            else -> R.color.blue_400
        }

        val backgroundColor = when (item.color) {
            2 -> { //Error
                R.color.rose_50
            }
            1 -> {  //Success
                R.color.green_50
            }
            0 -> { //Info
                R.color.blue_50
            }
            else -> R.color.blue_50
        }

        val textColor = when (item.color) {
            2 -> { //Error
                R.color.rose_700
            }
            1 -> {  //Success
                R.color.green_700
            }
            0 -> { //Info
                R.color.blue_700
            }
            else -> R.color.blue_700
        }

        binding.cvMessageInfo.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding.iconInfo.setImageResource(icon)
        binding.iconInfo.setColorFilter(ContextCompat.getColor(context, iconColor))
        binding.tvMessageInfo.setTextColor(ContextCompat.getColor(context, textColor))
        binding.tvMessageInfo.text = HtmlCompat.fromHtml(cleanHtmlInput(item.text), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, the link spans produced by fromHtml are drawn but do not
        // respond to taps.
        binding.tvMessageInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Removes each target="..." and style="..." attribute with a double-quoted value, logging the
     * text before and after; single-quoted or unquoted values are kept. For example, <a href="u"
     * target="_blank">go</a> becomes <a href="u" >go</a>.
     */
    private fun cleanHtmlInput(html: String): String {
        Log.d("cleanHtml", html)
        val cleanWithoutTargetAttribute = html.replace(Regex("target=\"[^\"]*\""), "")
        val finalCleanhtml =  cleanWithoutTargetAttribute.replace(Regex("style=\"[^\"]*\""), "")
        Log.d("cleanHtml", finalCleanhtml)

        return finalCleanhtml
    }
}
