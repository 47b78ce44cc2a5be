/*
 * Shows the seats of one order in a RecyclerView, in one of two modes set through
 * setLogicIdentifier. Mode 1 lists every seat in the order. It collapses seats that have no
 * matching ticket and lets untransferred seats be checked for transfer. Mode 2 shows only the
 * seats picked by seatId or seatsIDMain, as read-only rows. getItemCount and onBindViewHolder both
 * branch on the mode, so it must be set before the list is laid out. With the default of 0, rows
 * are counted but never bound.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import com.sollezo.core.utils.OnCheckBoxClickListener
import com.google.android.material.button.MaterialButton

class TransferAdapter(
    private val userOrders: UserOrders,
    private val tickets: List<UserEventsTickets>?,
    private val events: UserEvents?,
    private val ticketClickListener: OnCheckBoxClickListener?,
    private val seatId: Int?,
    private val seatsIDMain: Array<Int>?,
) : RecyclerView.Adapter<TransferAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rbChek = itemView.findViewById<CheckBox>(R.id.rbCheck)
        val tvAvailability = itemView.findViewById<TextView>(R.id.tvAvailability)
        val tvMessageSent = itemView.findViewById<TextView>(R.id.tvMessageSent)
        val tvSection = itemView.findViewById<TextView>(R.id.tvSection)
        val tvSeat = itemView.findViewById<TextView>(R.id.tvSeat)
        val tvZone = itemView.findViewById<TextView>(R.id.tvZone)
        val btnRetrieve = itemView.findViewById<MaterialButton>(R.id.btnRetrieve)
        val mainCardView = itemView.findViewById<ConstraintLayout>(R.id.cvMainToClick)
        /**
         * Holds the inflated layout params so that a row collapsed to 0x0 can be given its
         * original size back when the holder is reused for a seat that has a ticket.
         */
        val defaultParams: ViewGroup.LayoutParams = itemView.layoutParams
    }
    /**
     * count and seatsID belong to the whole adapter and are shared by every row. They change only
     * when a checkbox changes, and are not rebuilt from seats.isSelected on rebind.
     */
    private var count: Int = 0
    private var seatsID = mutableListOf<Int>()
    /**
     * 1 matches TRANFER_SELECT and 2 matches TRANSFER_DETAILS. Any other value makes
     * onBindViewHolder bind nothing.
     */
    private var identificator = 0

    fun setLogicIdentifier(identificator: Int) {
        this.identificator = identificator
    }


    companion object {
        const val TRANFER_SELECT = 1
        const val TRANSFER_DETAILS = 2
    }

    /**
     * Here position indexes userOrders.seats directly, and the ticket is matched to the seat by
     * seatID.
     */
    fun transferAdapter (holder: ViewHolder, position: Int) {
        val seats = userOrders.seats[position]
        val ticket = tickets?.find { it.seatID == seats.id }
        // A seat with no ticket stays in the item count but is shrunk to zero size, so positions
        // still line up with userOrders.seats.
        if (ticket == null) {
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        // Holders are recycled, so a row that was collapsed for a ticketless seat must be made
        // visible and given its size back.
        if (holder.itemView.visibility == View.GONE) {
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = holder.defaultParams
        }

        // A null or empty transferTo marks the seat as still available and selectable. Any other
        // value disables selection and shows the retrieve button.
        if (ticket.transferTo.isNullOrEmpty()) {
            holder.tvAvailability.text = holder.itemView.context.getString(R.string.available)
            holder.tvAvailability.setBackgroundTintList(
                ContextCompat.getColorStateList(holder.itemView.context,R.color.yellow_new_style)
            )
            holder.tvMessageSent.visibility = View.GONE
            holder.btnRetrieve.visibility = View.GONE
            holder.tvSection.text = seats.section
            holder.tvSeat.text = seats.seatCode
            holder.tvZone.text = seats.zone
            holder.rbChek.isEnabled = true
            holder.mainCardView.isEnabled = true
        } else {
            holder.btnRetrieve.visibility = View.VISIBLE
            holder.tvAvailability.text = holder.itemView.context.getString(R.string.no_available)
            holder.tvAvailability.setBackgroundTintList(
                ContextCompat.getColorStateList(holder.itemView.context,R.color.gray_light_new_style)
            )
            holder.tvMessageSent.visibility = View.VISIBLE
            holder.tvSection.text = seats.section
            holder.tvSeat.text = seats.seatCode
            holder.tvZone.text = seats.zone
            holder.rbChek.isEnabled = false
            holder.mainCardView.isEnabled = false
        }

        // The old listener is detached before isChecked is set from seats.isSelected. Otherwise
        // restoring the state on rebind would fire the callback and change count and seatsID.
        holder.rbChek.setOnCheckedChangeListener(null)
        holder.rbChek.isChecked = seats.isSelected
        // Tapping the card toggles the checkbox, which runs the checked-change listener below.
        holder.mainCardView.setOnClickListener {
            holder.rbChek.isChecked = !holder.rbChek.isChecked
        }

        holder.rbChek.setOnCheckedChangeListener { _, isChecked ->
            seats.isSelected = isChecked
            // For example, checking seats 5 and then 8 sends seatsID [5, 8] and count 2.
            // Unchecking 5 afterwards sends a null seat id, [8] and count 1.
            if (isChecked) {
                count++
                seatsID.add(seats.id)
                ticketClickListener?.onCheckBoxClick(
                    seats.id,
                    seatsID.toTypedArray(),
                    events!!.id,
                    ticket.purchaseID,
                    userOrders.resale,
                    true,
                    userOrders
                )
            } else {
                // This removes the first entry equal to the seat id, by value and not by index.
                count--
                seatsID.remove(seats.id)
                ticketClickListener?.onCheckBoxClick(
                    null,
                    seatsID.toTypedArray(),
                    events!!.id,
                    ticket.purchaseID,
                    userOrders.resale,
                    false,
                    userOrders
                )
            }
            ticketClickListener?.onCheckedCountChanged(count)
        }

        // Passes the ticket's transferTo, or an empty string when it is null, so the listener
        // knows which transfer to retrieve.
        holder.btnRetrieve.setOnClickListener {
            ticketClickListener?.onClickListener(
                ticket.seatID,
                events!!.id,
                ticket.purchaseID,
                userOrders.resale,
                ticket.transferTo ?: ""
            )
        }

    }

    /**
     * If both seatId and seatsIDMain are set, the seatsIDMain filter runs second and replaces the
     * result. The rows keep the order of userOrders.seats, not the order of the ids.
     */
    private fun transferDetailsAdapter(holder: ViewHolder, position: Int) {
        var seatIdItem = emptyList<UserSeats>()
        seatId?.let { sIdItem ->
            seatIdItem = userOrders.seats.filter { it.id == sIdItem }
        }
        seatsIDMain?.let { seatsitem ->
            seatIdItem = userOrders.seats.filter { it.id in seatsitem }
        }

        val seats = seatIdItem[position]

        holder.btnRetrieve.visibility = View.GONE
        holder.tvAvailability.visibility = View.GONE
        holder.tvMessageSent.visibility = View.GONE
        holder.tvSection.text = seats.section
        holder.tvSeat.text = seats.seatCode
        holder.tvZone.text = seats.zone
        holder.rbChek.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, parent, false)
        return ViewHolder(view)
    }

    /**
     * In mode 2, seatId alone gives 1 and seatsIDMain gives its size, which wins when both are
     * set. With neither set, the count stays at the full number of seats.
     */
    override fun getItemCount(): Int {
        var identifier = userOrders.seats.size
        when (identificator) {
            1 -> identifier = userOrders.seats.size

            2 -> {
                seatId?.let {
                    identifier = 1
                }
                seatsIDMain?.let { seats->
                    identifier = seats.size
                }
            }
        }
        return identifier
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (identificator) {
            1 -> transferAdapter(holder, position)

            2 -> transferDetailsAdapter(holder, position)
        }
    }
}
