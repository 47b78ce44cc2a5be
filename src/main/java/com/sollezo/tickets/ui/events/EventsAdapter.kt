/*
 * Binds a list of events to recycled card views and reports taps on a card through the constructor
 * callback. Assigning `events` replaces the backing list and redraws every row. Each holder's
 * `bind` then computes sale and promotion flags from second-based timestamps, compared with the
 * current time. Those flags pick the status badge, and `dateless` picks which date views show.
 */
package com.sollezo.tickets.ui.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.formatISODate
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemEventBinding
import com.sollezo.tickets.models.BMEvent
import com.bumptech.glide.Glide

class EventsAdapter(
    private val onEventClick: (BMEvent) -> Unit
) : RecyclerView.Adapter<EventsAdapter.EventHolder>() {

    /**
     * Backing store owned by the adapter; the setter copies into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val _events: MutableList<BMEvent> = mutableListOf()
    var events: List<BMEvent>
        get() = _events
        set(value) {
            _events.clear()
            _events.addAll(value)
            // Every visible row is rebound, with no item-level diffing.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EventHolder(binding)
    }

    override fun onBindViewHolder(holder: EventHolder, position: Int) = holder.bind(events[position])

    override fun getItemCount(): Int = events.size

    /**
     * Declared inner so the click listener can read `events` and call `onEventClick` from the
     * outer adapter.
     */
    inner class EventHolder(private val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so a
                // recycled holder reports its current item.
                val position = adapterPosition
                // NO_POSITION occurs while the item is being removed or a layout is pending; such
                // clicks are dropped.
                if (position != RecyclerView.NO_POSITION) onEventClick(events[position])
            }
        }

        fun bind(event: BMEvent) = with(binding) {
            Glide.with(root).load(event.image).into(ivEvent)
            tvEventName.text = event.name
            tvVenue.text = "${event.venueName}, ${event.venueCity}, ${event.venueState}"

            // Timestamps are in seconds, hence the division by 1000. For example, startSaleDate
            // 1000 with now at 2,000,000 ms (2000 s) gives true unless status is 2.
            val isSale = (event.startSaleDate < System.currentTimeMillis() / 1000) && event.status != 2
            // The `!!` follows the explicit null check in the same condition.
            val isPromotional = (event.showPromotion > 0) && event.promotionDate != null && event.promotionDate!! < System.currentTimeMillis() / 1000
            val isPromotionalSale = isSale || isPromotional


            // Prices
            if (!event.eventLabel.isNullOrEmpty()) {
                // A non-empty label takes precedence; without one, the price view is hidden
                // whatever the sale date.
                tvLowestPrice.text = event.eventLabel
                tvLowestPrice.visibility = View.VISIBLE
            } else {
                when {
                    event.startSaleDate * 1000 < System.currentTimeMillis() -> {
                        tvLowestPrice.setText(R.string.coming_soon)
                        tvLowestPrice.visibility = View.GONE
                    }
                    event.startSaleDate * 1000 == System.currentTimeMillis() -> {
                        tvLowestPrice.setText(R.string.coming_soon)
                        tvLowestPrice.visibility = View.GONE
                    }
                    else -> {
                        tvLowestPrice.setText(R.string.coming_soon)
                        tvLowestPrice.visibility = View.GONE
                    }
                }
            }

            // Reset to visible on every bind because a recycled holder may have been hidden by the
            // final branch.
            statusCard.visibility = View.VISIBLE
            // The first matching branch wins. isSale with status 1 shows sold out. Status 2 forces
            // isSale false, so canceled appears only when the promotion flag holds. A sale with
            // status 0 and no promotion hides the card.
            when {
                !isSale && !isPromotional -> {
                    tvStatus.text = root.context.getString(R.string.coming_soon)
                    statusCard.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.bm_event_status_coming_soon))
                    statusCard.strokeColor = ContextCompat.getColor(root.context, R.color.bm_event_status_coming_soon_stroke)
                }
                isPromotionalSale && event.status == 1 -> {
                    tvStatus.text = root.context.getString(R.string.sold_out)
                    statusCard.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.bm_event_status_sold_out))
                    statusCard.strokeColor = ContextCompat.getColor(root.context, R.color.bm_event_status_sold_out_stroke)
                }
                isPromotionalSale && event.status == 2 -> {
                    tvStatus.text = root.context.getString(R.string.canceled)
                    statusCard.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.bm_event_status_canceled))
                    statusCard.strokeColor = ContextCompat.getColor(root.context, R.color.bm_event_status_canceled_stroke)
                }
                isPromotional -> {
                    tvStatus.text = root.context.getString(R.string.pre_sale)
                    statusCard.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.bm_event_status_pre_sale))
                    statusCard.strokeColor = ContextCompat.getColor(root.context, R.color.bm_event_status_pre_sale_stroke)
                }
                else -> {
                    statusCard.visibility = View.GONE
                }
            }

            // set date and time: 0 = full date, 1 = hidden, 2 = to be defined
            when (event.dateless) {
                0 -> {
                    tvDay.text = event.date.formatISODate("dd")
                    tvMonth.text = event.date.formatISODate("MMM")
                    // `capitalize` upper-cases the first letter of the weekday name.
                    tvTime.text = event.date.formatISODate("EEEE HH:mm 'HRS'", true).capitalize()

                    tvDay.visibility = View.VISIBLE
                    tvMonth.visibility = View.VISIBLE
                    tvTime.visibility = View.VISIBLE
                }
                // Hidden mode leaves the text unchanged and only hides the views.
                1 -> {
                    tvDay.visibility = View.GONE
                    tvMonth.visibility = View.GONE
                    tvTime.visibility = View.GONE
                }
                // The day and month views are hidden and the time view shows the placeholder
                // string.
                2 -> {
                    tvTime.text = root.context.getString(R.string.date_time_to_be_defined)

                    tvDay.visibility = View.GONE
                    tvMonth.visibility = View.GONE
                    tvTime.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }
}
