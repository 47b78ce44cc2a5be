/*
 * Shows a venue's zones as an expandable list and turns a tapped section into the purchase
 * bottom-bar state. The activity-shared PurchaseViewModel drives both directions: each venue value
 * resets the list to its zones, a tapped section row is passed to setSection, and each section
 * value is turned into a new PurchaseUIController. The adapter keeps zones and sections in one
 * flat mixed list, where an expanded zone's sections sit right after it. The row holders read that
 * list, the venue's showAvailability flag and the fragment's price-range helpers to fill each row.
 */
package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentVenueZonesBinding
import com.sollezo.tickets.databinding.ItemBmSectionBinding
import com.sollezo.tickets.databinding.ItemBmZoneBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMZone
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class VenueZonesFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so venue and section state is
     * shared with other fragments of that activity.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private var _binding: FragmentVenueZonesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment and reattached to each new view in onViewCreated.
     */
    private val adapter = ZoneSectionsAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): VenueZonesFragment {
            return VenueZonesFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentVenueZonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvZoneSections.adapter = adapter

        // Every venue value replaces all items, so any expanded zone comes back collapsed.
        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) {
            adapter.setZones(it.zones)
        }

        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) {
            // When showAvailability is 0 the info text is the fixed "Precio" instead of the
            // section's availability, and originalPrice stays null for sections without one.
            purchaseViewModel.uiController.value = PurchaseUIController(
                infoText = if (purchaseViewModel.venue.value?.event?.showAvailability == 0) "Precio" else getString(R.string.availability_holder, it.availability),
                originalPrice = if(it.originalPrice != null) getString(R.string.price_holder_float, it.originalPrice) else null,
                totalText = getString(R.string.price_holder_float, it.price),
                textVisible = true,
                bottomBarVisible = true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reduces section prices to distinct sorted values, e.g. 10, 5, 10 becomes 5, 10 and gives
     * "$5.00 - $10.00"; a single price gives one amount and no sections give "".
     */
    private fun getRangePrice(sections: List<BMSection>): String {
        return sections.map { it.price }
            .distinct()
            .sorted()
            .let {
                when (it.size) {
                    0 -> ""
                    1 -> String.format(Locale.getDefault(), "$%.2f", it.first())
                    else -> String.format(Locale.getDefault(), "$%.2f - $%.2f", it.first(), it.last())
                }
            }
    }

    /**
     * Null original prices count as 0, so 0, 12 gives "$0.00 - $12.00".
     */
    private fun getRangeOriginalPrice(sections: List<BMSection>): String {
        return sections.map { it.originalPrice ?: 0f }
            .distinct()
            .sorted()
            .let {
                when {
                    // A single 0 means every section lacked an original price or had 0, so nothing
                    // is shown.
                    it.size == 1 && it.first() == 0f -> ""
                    it.size == 0 -> ""
                    it.size == 1 -> String.format(Locale.getDefault(), "$%.2f", it.first())
                    else -> String.format(Locale.getDefault(), "$%.2f - $%.2f", it.first(), it.last())
                }
            }
    }

    /**
     * Holds BMZone and BMSection objects in one list; view type 0 is a zone and 1 is anything
     * else.
     */
    private inner class ZoneSectionsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<Any>()

        fun setZones(zones: List<BMZone>) {
            items.clear()
            items.addAll(zones)
            notifyDataSetChanged()
        }

        /**
         * For zones Z0, Z1, expanding Z0 at index 0 inserts its sections from index 1, before Z1.
         */
        fun expandZoneSections(zoneIndex: Int, zone: BMZone) {
            items.addAll(zoneIndex + 1, zone.sections)
            notifyItemRangeInserted(zoneIndex + 1, zone.sections.size)
        }

        /**
         * Removes the sections by equality across the whole list, then reports the block right
         * after the zone as removed.
         */
        fun collapseZoneSections(zoneIndex: Int, zone: BMZone) {
            items.removeAll(zone.sections)
            notifyItemRangeRemoved(zoneIndex + 1, zone.sections.size)
        }

        override fun getItemViewType(position: Int): Int {
            return if(items[position] !is BMZone) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding = ItemBmZoneBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                ZoneHolder(binding)
            } else {
                val binding = ItemBmSectionBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                SectionHolder(binding)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The casts hold because getItemViewType picked the holder type from the same item.
            when (holder) {
                is ZoneHolder -> {
                    holder.bind(item as BMZone)
                }
                is SectionHolder -> {
                    holder.bind(item as BMSection)
                }
            }
        }
    }

    inner class ZoneHolder(private val binding: ItemBmZoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(zone: BMZone) {
            binding.root.setOnClickListener {
                // A position is read at click time, not bind time, because expanding and
                // collapsing shift the rows; clicks on a row not yet laid out or being removed are
                // ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Expand when this zone is last or followed by another zone; otherwise its sections are shown, so collapse
                if(adapterPosition == adapter.itemCount - 1 || adapter.itemCount > adapterPosition + 1 &&
                        adapter.itemCount != adapterPosition + 1 && adapter.items[adapterPosition + 1] is BMZone)
                    adapter.expandZoneSections(adapterPosition, zone)
                else
                    adapter.collapseZoneSections(adapterPosition, zone)
            }
            binding.tvZone.text = zone.name
            // Color.parseColor throws IllegalArgumentException if the zone's color string cannot
            // be parsed.
            binding.tvZone.setTextColor(Color.parseColor(zone.color))
            binding.tvZonePrice.text = getRangePrice(zone.sections)
            // Zone availability is the sum over all its sections, even while collapsed.
            binding.tvZoneAvailability.text = binding.root.context.getString(R.string.availability_holder,
                zone.sections.sumBy { it.availability }
            )
            // INVISIBLE rather than GONE keeps the row layout the same whether or not counts are
            // shown.
            binding.tvZoneAvailability.visibility = if(purchaseViewModel.venue.value?.event?.showAvailability == 0) View.INVISIBLE else View.VISIBLE

            val originalPrice = getRangeOriginalPrice(zone.sections)
            // The crossed-out original price appears only when the zone has one distinct current
            // price, since a range contains "-".
            if(originalPrice.isNotEmpty() && !binding.tvZonePrice.text.contains("-")) {
                val strikePrice = SpannableString(originalPrice)
                strikePrice.setSpan(
                    StrikethroughSpan(), 0, originalPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvOriginalPrice.text = strikePrice
            } else {
                binding.tvOriginalPrice.text = null
            }
            // Visibility follows the text just set, so it is GONE exactly when the else branch
            // cleared it.
            binding.tvOriginalPrice.visibility = if (binding.tvOriginalPrice.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    inner class SectionHolder(private val binding: ItemBmSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sections take their zone's color. This relies on sections only ever being inserted after
         * their zone; with no zone above, last throws NoSuchElementException.
         */
        fun bind(section: BMSection) {
            // The owning zone is the nearest zone item above this section
            val zone = adapter.items.subList(0, adapterPosition)
                .last { it is BMZone } as BMZone

            binding.root.setOnClickListener {
                // setSection feeds the section observer in onViewCreated, which rebuilds the
                // bottom-bar controller.
                purchaseViewModel.setSection(section)
            }
            binding.tvSection.text = section.name
            binding.tvSection.setTextColor(Color.parseColor(zone.color))
            binding.tvSectionAvailability.text = binding.root.context.getString(R.string.availability_holder,
                section.availability
            )
            binding.tvSectionAvailability.visibility = if(purchaseViewModel.venue.value?.event?.showAvailability == 0) View.INVISIBLE else View.VISIBLE
        }
    }
}
