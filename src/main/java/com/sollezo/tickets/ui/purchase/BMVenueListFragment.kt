/*
 * Shows a venue's sections as a list where the user picks ticket quantities per section, and keeps
 * those choices in the shared purchase view model. The fragment observes the venue and shows
 * either an empty message or the list. The list gets every section from every zone. Each row's
 * minus and plus buttons change the view model's quantity map, redraw that row, and then recompute
 * the subtotal. The new subtotal is pushed to the view model's UI controller for the surrounding
 * purchase screen.
 */
package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentBmVenueListBinding
import com.sollezo.tickets.databinding.ItemBmVenueListBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BMVenueListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = BMVenueListFragment()
    }

    private lateinit var binding: FragmentBmVenueListBinding

    /**
     * Koin scopes this to the hosting activity, so other fragments that use the same view model
     * see the same venue and quantities.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val adapter: VenueListAdapter = VenueListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBmVenueListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvZones.adapter = this.adapter

        this.purchaseViewModel.venue.nonNullObserve(this.viewLifecycleOwner) {
            // An empty zone list shows the empty message and returns before the adapter is
            // touched, so the list keeps whatever rows it already had.
            val zones = it.zones.takeUnless { zones -> zones.isEmpty() } ?: run {
                binding.tvTitle.visibility = View.INVISIBLE
                binding.tvEmpty.visibility = View.VISIBLE
                return@nonNullObserve
            }

            // Zones whose sections add up to zero availability are handled the same as having no
            // zones at all.
            if (zones.flatMap { zone -> zone.sections }.sumOf { s -> s.availability } == 0) {
                binding.tvTitle.visibility = View.INVISIBLE
                binding.tvEmpty.visibility = View.VISIBLE
                return@nonNullObserve
            }

            binding.tvTitle.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE

            // The per-order limit shown comes from the first section only. first() finds a section
            // here because a total availability above zero implies at least one section exists.
            val max = it.zones.flatMap { z -> z.sections }.first().max
            binding.tvMessage.text = getString(R.string.venue_max_tickets_per_order, max)

            this.adapter.setSections(it.zones.flatMap { z -> z.sections })
        }
    }

    /**
     * This total across all sections, not a single section's count, is compared with a section's
     * max in the plus handler.
     */
    private fun getTotalQuantity(): Int = this.purchaseViewModel.sectionQuantityMap.values.sum()

    /**
     * Rebuilds the subtotal from the quantity map by looking up each section's price in the
     * current venue; a section not found counts at price 0. For example, 2 tickets at 25.00 and 1
     * at 10.00 give 60.00 and the info text SUBTOTAL (3).
     */
    private fun validateQuantity() {
        val totalQuantity = this.getTotalQuantity()
        var total = 0f
        for (sectionId in this.purchaseViewModel.sectionQuantityMap.keys) {
            val s = this.purchaseViewModel.venue.value?.zones?.flatMap { zone ->
                zone.sections
            }?.find { section ->
                section.sectionID == sectionId
            }

            // The !! relies on iterating the map's own keys, so each lookup returns a value.
            total += this.purchaseViewModel.sectionQuantityMap[sectionId]!! * (s?.price ?: 0f)
        }
        // The button and the text turn on only when at least one ticket is chosen; a map holding
        // only zeros leaves both off.
        this.purchaseViewModel.uiController.value = PurchaseUIController(
            infoText = "SUBTOTAL ($totalQuantity)",
            totalText = String.format("$%.2f", total),
            buttonEnabled = (this.purchaseViewModel.sectionQuantityMap.isNotEmpty() && totalQuantity > 0),
            textVisible = (this.purchaseViewModel.sectionQuantityMap.isNotEmpty() && totalQuantity > 0)
        )
    }

    inner class VenueListAdapter : RecyclerView.Adapter<VenueListHolder>() {
        private val items = arrayListOf<BMSection>()

        /**
         * Replaces the whole list and redraws every row on each venue update.
         */
        fun setSections(sections: List<BMSection>) {
            this.items.clear()
            this.items.addAll(sections)

            this.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemBmVenueListBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { b ->
                VenueListHolder(b)
            }

        override fun getItemCount() = this.items.size

        override fun onBindViewHolder(holder: VenueListHolder, position: Int) {
            holder.bind(this.items[position])
        }
    }

    inner class VenueListHolder(private val itemBinding: ItemBmVenueListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The quantity is read once at bind time and captured by both click handlers. Each change
         * therefore rebinds the row to refresh that captured value.
         */
        fun bind(section: BMSection) = this.itemBinding.run {
            val quantity =
                this@BMVenueListFragment.purchaseViewModel.sectionQuantityMap[section.sectionID] ?: 0
            val isSoldOut = section.availability == 0

            this.tvZone.text = section.name
            this.tvPrice.text = String.format("$%.2f", section.price)
            this.tvQuantity.text = quantity.toString()
            this.tvDescription.text = section.description?.run {
                Html.fromHtml(this)
            } ?: ""
            this.tvAvailability.text = getString(
                R.string.venue_available_quantity,
                section.availability
            )
            // A sold-out row drops the availability line entirely, while an event with
            // showAvailability 0 hides the line but keeps its space.
            this.tvAvailability.visibility = when {
                isSoldOut -> {
                    View.GONE
                }
                this@BMVenueListFragment.purchaseViewModel.venue.value?.event?.showAvailability == 0 -> {
                    View.INVISIBLE
                }
                else -> {
                    View.VISIBLE
                }
            }
            this.tvSoldOut.visibility = if (isSoldOut) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            this.ivLess.isEnabled = !isSoldOut
            this.ivMore.isEnabled = !isSoldOut

            val color = Color.parseColor("#BDBDBD")
            val accent = Color.parseColor("#00C577")
            // Expects the minus button to sit two levels inside a MaterialCardView in the item
            // layout; the cast throws if that nesting changes.
            val card = ivLess.parent.parent as MaterialCardView
            card.setCardBackgroundColor(if (isSoldOut) color else Color.WHITE)
            this.ivLess.setBackgroundColor(if (isSoldOut) color else accent)
            this.ivMore.setBackgroundColor(if (isSoldOut) color else accent)
            this.tvQuantity.setBackgroundColor(Color.WHITE)
            card.strokeColor = if (isSoldOut) color else accent
            this.ivLess.setColorFilter(Color.WHITE)
            this.ivMore.setColorFilter(Color.WHITE)
            this.tvZone.setTextColor(if (isSoldOut) color else Color.BLACK)
            this.tvPrice.setTextColor(if (isSoldOut) color else Color.BLACK)

            ivLess.setOnClickListener {
                // Ignores taps on sold-out rows and keeps the quantity from going below zero.
                if (isSoldOut || quantity <= 0) {
                    return@setOnClickListener
                }

                this@BMVenueListFragment.purchaseViewModel.sectionQuantityMap[section.sectionID] =
                    quantity - 1
                // Rebinding this row refreshes its captured quantity before the next tap, and
                // validateQuantity then updates the subtotal.
                this@BMVenueListFragment.adapter.notifyItemChanged(this@VenueListHolder.adapterPosition)
                this@BMVenueListFragment.validateQuantity()
            }

            ivMore.setOnClickListener {
                // Refuses the increase when the total across all sections has reached this
                // section's max, or when this section's quantity has reached its availability. For
                // example, with max 6, 4 tickets here and 2 elsewhere, a seventh ticket is
                // refused.
                if (isSoldOut || this@BMVenueListFragment.getTotalQuantity() >= section.max ||
                    quantity >= section.availability) {
                    return@setOnClickListener
                }

                this@BMVenueListFragment.purchaseViewModel.sectionQuantityMap[section.sectionID] =
                    quantity + 1
                this@BMVenueListFragment.adapter.notifyItemChanged(this@VenueListHolder.adapterPosition)
                this@BMVenueListFragment.validateQuantity()
            }
        }
    }
}
