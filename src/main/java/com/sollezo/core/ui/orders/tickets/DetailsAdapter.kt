/*
 * Shows a fixed list of UserSeats, one row per seat. Each row inflates item_seats and fills three
 * text views from the seat at its position. Nothing here changes the list, so the row count is
 * always its size.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserSeats

/** The seats of a purchase: the seat, where it is (zone and section) and what it cost. */
class DetailsAdapter(private val seats: List<UserSeats>) : RecyclerView.Adapter<DetailsAdapter.ViewHolder>() {

    /**
     * The three views are looked up once per inflated row, so a rebind only sets text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeat: TextView = itemView.findViewById(R.id.tvSeat)
        /**
         * The price goes into the view whose id is tvQuantitySeats.
         */
        val tvPrice: TextView = itemView.findViewById(R.id.tvQuantitySeats)
        val tvLocation: TextView = itemView.findViewById(R.id.tvSeatUbication)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_seats, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val seat = seats[position]
        // A null seatCode leaves the localized label followed by a trailing space.
        holder.tvSeat.text = "${holder.itemView.context.getString(R.string.seat)} ${seat.seatCode.orEmpty()}"
        // Null parts are dropped: zone "A" with no section gives "A", and both null gives an empty
        // text.
        holder.tvLocation.text = listOfNotNull(seat.zone, seat.section).joinToString(" · ")
        // Two decimals in the device's default locale: a total of 1250.5 reads "$ 1250.50" where
        // the separator is a point.
        holder.tvPrice.text = "$ %.2f".format(seat.total)
    }

    override fun getItemCount() = seats.size
}
