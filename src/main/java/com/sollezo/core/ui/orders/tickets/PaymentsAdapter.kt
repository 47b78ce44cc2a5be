/*
 * Shows a fixed list of payments in a RecyclerView using the seat item layout. Each row shows the
 * prefixed amount, the comment and the creation time as day/month/year. The row count follows the
 * size of the list passed in at construction.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.Payments
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentsAdapter(private val payments: List<Payments>) :
    RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {

    /**
     * The seat layout's views are reused here: tvSeat holds the date, tvQuantitySeats the amount
     * and tvSeatUbication the comment.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvSeat)
        val tvPay: TextView = itemView.findViewById(R.id.tvQuantitySeats)
        val tvPayDetails: TextView = itemView.findViewById(R.id.tvSeatUbication)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_seats, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payments = payments[position]
        // An amount of 50 is shown as "$ -50".
        holder.tvPay.text = "$ -"+ payments.amount
        holder.tvPayDetails.text = payments.comment
        // A null createdAt falls back to 0, which is the start of the epoch.
        holder.tvDate.text = convertUnixTime((payments.createdAt ?: 0).toLong())
    }

    override fun getItemCount() = payments.size

    /**
     * The input is in seconds and is multiplied by 1000 to get milliseconds, so 1700000000 becomes
     * 1700000000000. The date is formatted in the device's default locale and time zone.
     */
    fun convertUnixTime(time: Long): String {
        val date = Date(time * 1000)
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return formatter.format(date).uppercase()
    }
}
