/*
 * Shows a list of question and answer rows in a RecyclerView. Clicking a row reports its adapter
 * position to onItemSelected. The adapter keeps no open state of its own: it reads isOpen from
 * each TeamFaq, so the caller must flip that flag and rebind the row before a click changes
 * anything. Open rows turn the arrow to 90 degrees and grow the answer from zero height. Closed
 * rows hide the answer.
 */
package com.sollezo.tickets.ui.events.adapters

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.databinding.ItemBmEventFaqBinding

class TeamFaqAdapter(private val items: List<TeamFaq>, val onItemSelected: (Int) -> Unit) : RecyclerView.Adapter<TeamFaqAdapter.TeamFaqViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamFaqViewHolder {
        val context = parent.context
        val binding = ItemBmEventFaqBinding.inflate(LayoutInflater.from(context), parent, false)
        return TeamFaqViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(
        holder: TeamFaqViewHolder,
        position: Int
    ) {
        val item = items[position]
        // The position is captured by the row's click listener, so the index reported is the one
        // from the row's last bind.
        holder.bind(item, position)
    }

    class TeamFaqViewHolder(
        private val binding: ItemBmEventFaqBinding,
        val onItemSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faq: TeamFaq, position: Int) {
            binding.tvQuestion.text = faq.question
            binding.tvAnswer.text = faq.answer

            // Each bind replaces the listener, so a recycled holder reports only the row it
            // currently shows.
            binding.wrapperFaq.setOnClickListener {
                onItemSelected(position)
            }

            // Every bind of an open row replays the expand animation, not just the first.
            if (faq.isOpen) {
                binding.ivArrow.rotation = "90".toFloat()
                animateTextEntry(binding.tvAnswer)
            } else {
                // GONE drops the answer from layout, so the row shrinks to the question alone.
                binding.tvAnswer.visibility = View.GONE
                binding.ivArrow.rotation = "0".toFloat()
            }
        }

        // Expands the text view from zero to its measured height once it has been laid out
        private fun animateTextEntry(textView: TextView) {
            // The last animation left a fixed pixel height, so this resets it to WRAP_CONTENT so
            // new text is measured at its real size.
            textView.layoutParams = textView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            // INVISIBLE still takes part in layout, so the view gets measured without showing at
            // full height first.
            textView.visibility = View.INVISIBLE

            // Posting waits until after the layout pass, so height holds the measured value rather
            // than zero.
            textView.post {
                textView.visibility = View.VISIBLE

                // For example, an answer measuring 120 px has its height stepped from 0 to 120
                // over 150 ms.
                val anim = ValueAnimator.ofInt(0, textView.height)
                anim.addUpdateListener { valueAnimator ->
                    val `val` = valueAnimator.animatedValue as Int
                    val layoutParams: ViewGroup.LayoutParams = textView.layoutParams
                    layoutParams.height = `val`
                    textView.layoutParams = layoutParams
                }
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The final height stays as a fixed pixel value and is not reset to
                    // WRAP_CONTENT.
                    override fun onAnimationEnd(animation: Animator) {
                        textView.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                anim.duration = 150
                anim.start()
            }
        }

    }
}
