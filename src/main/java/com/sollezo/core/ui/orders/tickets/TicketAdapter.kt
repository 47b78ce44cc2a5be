/*
 * Lists a user's purchases in a RecyclerView, split into active and past groups by comparing each
 * order's sale end dates with the current time. setItems filters and sorts the orders, then builds
 * one mixed list: a header string followed by the orders for the tab chosen at construction.
 * getItemViewType tells headers and orders apart by their runtime type, and onBindViewHolder casts
 * each item to match its holder. Order rows show the event name, image, venue, purchase code, a
 * date block and a ticket or seat count. Taps on a row or its menu icon go to the callbacks passed
 * in.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.BmItemTicketPurchaseBinding
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.setPaddingBottom
import com.sollezo.core.extensions.setPaddingHorizontal
import com.sollezo.core.extensions.setPaddingTop
import com.sollezo.core.models.UserOrders
import com.sollezo.core.utils.DialogListener
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * tabPosition picks the group shown: 0 shows active orders, 1 shows past orders, and any other
 * value leaves the list empty.
 */
class TicketAdapter(
    private val onPurchaseClicked: (UserOrders) -> Unit,
    private val tabPosition: Int,
    private val dialogListener: DialogListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only String headers and UserOrders rows, since getItemViewType and onBindViewHolder
     * handle no other type.
     */
    private val items = mutableListOf<Any>()

    private var context: Context? = null
    /**
     * Must be called before anything shows; it replaces the whole list and triggers a full redraw.
     */
    fun setItems(context: Context, userOrders: List<UserOrders>) {
        this.items.clear()

        // Epoch seconds, compared directly with each endSaleDate value.
        val currentDate = System.currentTimeMillis() / 1000

        // An order is active if any of its events still has an endSaleDate at or after now, so an
        // end equal to currentDate still counts; orders with an empty events list are judged by
        // their single event.
        val activeTickets = userOrders.filter {
            if (it.events.isNotEmpty()) {
                it.events.any { event -> event.endSaleDate >= currentDate }
            } else {
                it.event.endSaleDate >= currentDate
            }
        }.sortedByDescending {
            // The sort runs on the raw dateString text, not on a parsed time.
            it.event.dateString
        }
        // Past orders are everything not kept as active, found by list subtraction, which matches
        // orders by equality.
        val pastTickets = (userOrders - activeTickets).sortedByDescending {
            it.event.dateString
        }

        this.context = context

        // A header is added only when its group has orders, so an empty group gives an empty
        // adapter with no header row.
        when (tabPosition) {
            0 -> {
                if (activeTickets.isNotEmpty()) {
                    this.items.add(context.getString(R.string.next_events))
                    this.items.addAll(activeTickets)
                }
            }
            1 -> {
                if (pastTickets.isNotEmpty()) {
                    this.items.add(context.getString(R.string.past_events))
                    this.items.addAll(pastTickets)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // For a list of one header and two orders, position 0 gives VIEW_TYPE_SECTION and
        // positions 1 and 2 give VIEW_TYPE_TICKET.
        return if (items[position] is UserOrders) VIEW_TYPE_TICKET else VIEW_TYPE_SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TICKET) {
            val binding = BmItemTicketPurchaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TicketPurchaseHolder(binding)
        } else {
            // The header row is built in code rather than inflated, with a semibold font, black
            // text and 20dp side padding.
            val tvSection = TextView(parent.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
                textSize = 16f
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(Color.BLACK)
                setPaddingTop(dp_i(16f))
                setPaddingBottom(dp_i(-36f))
                setPaddingHorizontal(dp_i(20f))
            }

            SectionHolder(tvSection)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder class follows from the view type, which comes from the same item, so each
        // cast matches its holder.
        if (holder is TicketPurchaseHolder) {
            holder.bind(item as UserOrders)
        } else if (holder is SectionHolder) {
            holder.bind(holder.itemView.context, item as String)
        }
    }

    override fun getItemCount(): Int = items.size
    private inner class TicketPurchaseHolder(private val binding: BmItemTicketPurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set once per holder and look up the item at click time, so a recycled
         * holder acts on the order it currently shows; NO_POSITION means the holder has no current
         * item, and the click is ignored.
         */
        init {
            binding.ivMoreVertical.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                dialogListener.showPopUp(
                    binding.root,
                    items[adapterPosition] as UserOrders
                )
            }

            binding.root.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onPurchaseClicked(items[adapterPosition] as UserOrders)
            }
        }

        fun bind(ticketPurchase: UserOrders) {
            val currentDate = System.currentTimeMillis() / 1000
            // For each event whose sale is still open, every ticket overwrites the transfer view's
            // visibility, so the last ticket checked decides; the view is shown when that ticket
            // has a non-empty transferFrom.
            if (ticketPurchase.events.isNotEmpty()) {
                for (event in ticketPurchase.events) {
                    if (event.endSaleDate >= currentDate) {
                        for (tickets in event.tickets) {
                            binding.clTransfer.visibility =
                                if (tickets.transferFrom.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
            }

            binding.tvEventName.text = ticketPurchase.event.name

            // Uses the mobile image when it has text and falls back to the general image.
            val benefitsUrl = if (ticketPurchase.event.imgMobile.isNullOrEmpty()) {
                ticketPurchase.event.image.toString()
            } else {
                ticketPurchase.event.imgMobile.toString()
            }

            Glide.with(binding.root)
                .load(benefitsUrl)
                .centerCrop()
                .into(binding.ivEvent)

            // A missing venue shows the no_location text.
            binding.tvSite.text = ticketPurchase.event.venue?.name ?: binding.root.context.getString(
                R.string.no_location
            )

            binding.tvPurchaseCode.text = ticketPurchase.id.toString()

            // Null when dateString is null, in which case the date texts are left unset.
            val unixTime = convertZoneTimeToUtcUnix(ticketPurchase.event.dateString)
            // A dateless value of 2 shows the empty-date label and 0 shows the date block; any
            // other value hides both.
            binding.tvEmptyDate.visibility = if (ticketPurchase.event.dateless == 2) View.VISIBLE else View.GONE
            binding.dateContent.visibility = if (ticketPurchase.event.dateless == 0) View.VISIBLE else View.GONE
            if (binding.dateContent.visibility == View.VISIBLE && unixTime != null) {
                val monthText = getMontFromUnix(unixTime)
                val dayText = getDayFromUnix(unixTime)
                val dayOfTheWeekText = getDayOfTheWeekFromUnix(unixTime)

                binding.tvDate1.text = monthText
                binding.tvDateNumber.text = dayText
                binding.tvDate2.text = dayOfTheWeekText

                binding.tvDateHour.text = getTimeIn12HourFormat(unixTime)
            }

            // Holders are recycled, so these extra views are hidden again on every bind.
            binding.viewLineSecond.visibility = View.INVISIBLE
            binding.viewDotYellow.visibility = View.GONE
            binding.ivLink.visibility = View.GONE
            binding.tvNeededFanID.visibility = View.GONE
            binding.clUnlockTickets.visibility = View.GONE

            // For "single" events the count is the first event's tickets: 0 and 2 or more use
            // "tickets", and 1 uses "ticket". Other types count seats: 2 or more use detail_seat,
            // and 0 or 1 use seat.
            if (ticketPurchase.event.type == "single") {
                val totalTickets = ticketPurchase.events[0].tickets.size
                val textZone = if (totalTickets > 1) {
                    R.string.tickets
                } else {
                    if (totalTickets == 0) {
                        R.string.tickets
                    } else {
                        R.string.ticket
                    }
                }
                binding.tvTotalTickets.text = totalTickets.toString()
                binding.tvTickets2.text = binding.root.context.getString(textZone)
            } else  {
                val totalSeats = ticketPurchase.seats.size
                binding.tvTotalTickets.text = totalSeats.toString()
                if (totalSeats > 1) {
                    binding.tvTickets2.text = binding.root.context.getString(R.string.detail_seat)
                } else {
                    binding.tvTickets2.text = binding.root.context.getString(R.string.seat)
                }
            }
        }

        /**
         * Gives the abbreviated month name in es-MX. No time zone is set, so the formatter uses
         * the device default zone.
         */
        private fun getMontFromUnix(
            unixDate: Long,
            language: String = "es",
            country: String = "MX"
        ): String {
            val date = Date(unixDate * 1000)
            val locale = Locale(language, country)
            val sdf = SimpleDateFormat("MMM", locale)

            return sdf.format(date)
        }

        /**
         * Gives the two-digit day of the month in es-MX, using the device default time zone.
         */
        fun getDayFromUnix(fechaUnix: Long, language: String = "es", country: String = "MX"): String {
            val date = Date(fechaUnix * 1000L)
            val locale = Locale(language, country)
            val sdf = SimpleDateFormat("dd", locale)
            return sdf.format(date)
        }

        /**
         * Gives the short weekday name in the device's default locale, unlike the fixed es-MX
         * locale of the other helpers.
         */
        fun getDayOfTheWeekFromUnix(
            fechaUnix: Long,
            locale: Locale = Locale.getDefault()
        ): String {
            val date = Date(fechaUnix * 1000L)
            val sdf = SimpleDateFormat("E", locale)
            return sdf.format(date)
        }

        /**
         * Gives the time as 12-hour hours and minutes plus an AM/PM marker, always in Mexico City
         * time, whatever the device zone.
         */
        fun getTimeIn12HourFormat(fechaUnix: Long, language: String = "es", country: String = "MX"): String {
            val date = Date(fechaUnix * 1000L)
            val locale = Locale(language, country)
            val sdf = SimpleDateFormat("hh:mm a", locale).apply {
                timeZone = TimeZone.getTimeZone("America/Mexico_City")
            }
            return sdf.format(date)
        }

        /**
         * Reads dateTime in the "dd-MM-yyyy HH:mm" pattern as wall-clock time in zoneID and
         * returns epoch seconds. Text in another pattern makes parse throw.
         */
        fun convertZoneTimeToUtcUnix(dateTime: String?, zoneID: String = "America/Mexico_City"): Long? {
            if (dateTime != null) {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone(zoneID)

                val date = dateFormat.parse(dateTime)

                // The Calendar round trip keeps the parsed instant, so the result is the parsed
                // time in milliseconds divided by 1000.
                val calendar = Calendar.getInstance()
                calendar.time = date!!

                return calendar.timeInMillis / 1000
            }
            return null
        }
    }

    private class SectionHolder(private val tvSection: TextView) :
        RecyclerView.ViewHolder(tvSection) {
        /**
         * Chooses the header by matching the string against the next_events resource; any other
         * string renders the past-purchases header.
         */
        fun bind(context: Context, section: String) {
            if (section == context.getString(R.string.next_events)) {
                tvSection.text = Html.fromHtml(
                    "<html>" +
                        "<p>" +
                        "<b>Compras activas</b>" +
                        "<br><font color=\"#8792A4\">" +
                        "<small>Administra tus compras de próximos eventos y \nrealiza pagos pendientes.</small>" +
                        "</font>" +
                        "</p>" +
                        "</html>"
                )
            } else {
                tvSection.text = Html.fromHtml(
                    "<html>" +
                        "<p>" +
                        "<b>Compras pasadas</b>" +
                        "<br><font color=\"#8792A4\">" +
                        "<small>Historial de compras para eventos que ya pasaron.</small>" +
                        "</font>" +
                        "</p>" +
                        "</html>"
                )
            }
        }
    }

    /**
     * These view type values only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder checks them.
     */
    companion object {
        private const val VIEW_TYPE_TICKET = 1
        private const val VIEW_TYPE_SECTION = 2
    }
}
