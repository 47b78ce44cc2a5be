/*
 * Turns a flat list of FAQs into an expandable list of category headers, each followed by its
 * questions while expanded. The items list mixes String headers and FAQ entries, and the view
 * type, holder and binding for a row all follow the runtime class of its entry. Tapping a header
 * flips its state in categoryStateMap and splices that category's FAQs into or out of items.
 * Tapping a question flips the FAQ's own showAnswer flag and rebinds that row. setFaqs must run
 * before any binding, because the two lateinit maps are only filled there.
 */
package com.sollezo.core.ui.document

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.sollezo.core.R
import com.sollezo.core.databinding.BmItemFaqBinding
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.setPaddingStart
import com.sollezo.core.extensions.setPaddingVertical

class FAQAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_CATEGORY = 0
        const val VIEW_TYPE_FAQ = 1
    }

    /**
     * Built by groupBy, so categories keep the order in which they first appear in the list passed
     * to setFaqs.
     */
    private lateinit var faqsByCategory: Map<String, List<FAQ>>
    private val items = arrayListOf<Any>()

    /**
     * Expanded flag per category name; every category starts collapsed.
     */
    private lateinit var categoryStateMap: MutableMap<String, Boolean>


    fun setFaqs(faqs: List<FAQ>) {
        items.clear()

        // Example: FAQs f1 in A, f2 in B and f3 in A give A to [f1, f3] and B to [f2], and items
        // becomes [A, B] with both headers collapsed.
        faqsByCategory = faqs.groupBy { it.category }
        categoryStateMap = faqsByCategory.keys.associate { Pair(it, false) }.toMutableMap()
        for (key in faqsByCategory.keys) {
            items.add(key)
        }

        notifyDataSetChanged()
    }

    /**
     * Example with items [A, B]: tapping A at 0 inserts f1 and f3 at 1, giving [A, f1, f3, B] and
     * reporting two rows inserted at 1. Tapping A again removes them and reports two rows removed
     * at 1.
     */
    private fun toggleCategory(position: Int) {
        val category = items[position] as String
        val expanded = categoryStateMap[category] ?: false
        categoryStateMap[category] = !expanded
        val faqItems = faqsByCategory[category]
        if (faqItems != null) {
            if (!expanded) {
                items.addAll(position + 1, faqItems)
                notifyItemRangeInserted(position + 1, faqItems.size)
            } else {
                // The removal range starts right after the header, where expanding placed the
                // category's FAQs.
                items.removeAll(faqItems)
                notifyItemRangeRemoved(position + 1, faqItems.size)
            }
        }
        // Rebinds the header so its colours follow the new expanded state.
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is String -> VIEW_TYPE_CATEGORY
            is FAQ -> VIEW_TYPE_FAQ
            else -> throw IllegalStateException("View type not implemented for class")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_CATEGORY -> FAQCategoryHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
                setPaddingVertical(dp_i(16f))
                setPaddingStart(dp_i(32f))
            })

            VIEW_TYPE_FAQ -> {
                val binding = BmItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FAQHolder(binding)
            }
            else -> throw IllegalStateException("View type not implemented for class")
        }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        // The holder class follows getItemViewType, so the cast matches the entry at this
        // position.
        when (holder) {
            is FAQCategoryHolder -> holder.bind(data as String)
            is FAQHolder -> holder.bind(data as FAQ)
        }
    }

    inner class FAQCategoryHolder(private val tvSectionHeader: TextView) : RecyclerView.ViewHolder(tvSectionHeader) {

        init {
            // The position is read at click time, so the header's current position is used even
            // after rows above it were inserted or removed.
            itemView.setOnClickListener { toggleCategory(adapterPosition) }
        }

        fun bind(category: String) {
            tvSectionHeader.text = category
            // Collapsed headers get black text on the list header drawable, and expanded ones get
            // white text on the accent colour.
            val expanded = categoryStateMap[category] ?: false
            tvSectionHeader.setTextColor(
                ContextCompat.getColor(
                    tvSectionHeader.context,
                    (if (!expanded) android.R.color.black else android.R.color.white)
                )
            )
            tvSectionHeader.background =
                ResourcesCompat.getDrawable(
                    tvSectionHeader.context.resources,
                    (if (expanded) R.color.bm_colorAccent else R.drawable.bg_bm_list_header_item),
                    null
                )
        }
    }

    inner class FAQHolder(private val binding: BmItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // showAnswer lives on the FAQ object itself, so an opened answer stays open when
                // its category is collapsed and expanded again.
                val faq = items[adapterPosition] as FAQ
                faq.showAnswer = !faq.showAnswer

                this@FAQAdapter.notifyItemChanged(adapterPosition)
            }
        }

        fun bind(faq: FAQ) {
            binding.tvQuestion.text = faq.q
            binding.tvQuestion.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (faq.showAnswer) R.color.bm_colorAccent else R.color.bm_primaryText
                )
            )
            binding.tvAnswer.text = faq.a
            binding.tvAnswer.visibility = if (faq.showAnswer) View.VISIBLE else View.GONE

            // Asks TransitionManager to animate the answer's visibility and the layout change
            // within this row.
            TransitionManager.beginDelayedTransition(binding.root)
        }
    }
}
