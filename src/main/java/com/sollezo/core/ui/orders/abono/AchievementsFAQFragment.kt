package com.sollezo.core.ui.orders.abono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.BmItemFaqBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.withArguments
import java.io.Serializable

/** A question of the rankings' "how it works" page and its answer. */
data class ItemFaqAchievement(val title: String, val description: String) : Serializable

/** The rankings' "how it works" page: a description, then each question with its answer. */
class AchievementsFAQFragment : Fragment() {

    private val description by argument<String>(ARG_DESCRIPTION)
    private val items by argument<ArrayList<ItemFaqAchievement>>(ARG_ITEMS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = description
                setPadding(dp_i(32f), dp_i(16f), dp_i(32f), dp_i(8f))
            })
        }
        items.forEach { item ->
            BmItemFaqBinding.inflate(inflater, content, true).apply {
                tvQuestion.text = item.title
                tvAnswer.text = item.description
                tvAnswer.isVisible = true
            }
        }
        return ScrollView(requireContext()).apply { addView(content) }
    }

    companion object {
        private const val ARG_DESCRIPTION = "DESCRIPTION"
        private const val ARG_ITEMS = "ITEMS"

        fun newInstance(description: String, items: List<ItemFaqAchievement>): Fragment =
            AchievementsFAQFragment().withArguments(ARG_DESCRIPTION to description, ARG_ITEMS to ArrayList(items))
    }
}
