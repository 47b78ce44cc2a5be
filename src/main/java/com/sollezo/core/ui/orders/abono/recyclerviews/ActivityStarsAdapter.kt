/*
 * Shows a fixed list of RankingLog entries. Each row has the event name, a reformatted event date,
 * an action line and an optional star count. Event dates and scan times are read and written in a
 * fixed GMT-6 zone with the device locale. Any formatting failure yields an empty label instead of
 * a crash.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemSeatAchievementsStarsBinding
import com.sollezo.core.datasources.RankingLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActivityStarsAdapter(private val items: List<RankingLog>)
    : RecyclerView.Adapter<ActivityStarsAdapter.ActivityStarsViewHolder>() {

    class ActivityStarsViewHolder(private val binding: ItemSeatAchievementsStarsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RankingLog) = with(binding) {
            tvItemEventName.text = item.eventName ?: "-"
            // A missing date becomes an empty string, which fails to parse and leaves the label
            // blank.
            tvItemEventDate.text = convertEventDate(item.eventDate ?: "")

            val action = item.action ?: ""
            // When the action already mentions attendance, the scan time is appended. A missing
            // scannedAt becomes 0, which formats as "6:00 PM" in GMT-6.
            tvItemEventAction.text = if (action.lowercase().contains("asistencia al evento")) {
                val time = getScannedTime(item.scannedAt ?: 0L)
                "$action - $time"
            } else {
                // With no action text, a scan time alone builds the attendance line; with neither,
                // the line is blank.
                if (action.isNotEmpty()) action
                else if (item.scannedAt != null) "Asistencia al evento - ${getScannedTime(item.scannedAt)}"
                else ""
            }

            // The star icon and count show only when stars is non-null, and zero stars still shows
            // "x 0".
            val hasStars = item.stars != null
            appCompatImageView3.isVisible = hasStars
            tvStarsQuantity.isVisible = hasStars
            tvStarsQuantity.text = "x ${item.stars ?: 0}"
        }

        /**
         * Parses text in the form "dd-MM-yyyy HH:mm" and rewrites it as "dd MMM, h:mm a". Both
         * formats use GMT-6, so the clock time is kept, for example 19:30 becomes "7:30 PM".
         */
        private fun convertEventDate(inputDate: String): String = try {
            val inFmt = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT-6")
            }
            val date = inFmt.parse(inputDate)
            val outFmt = SimpleDateFormat("dd MMM, h:mm a", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT-6")
            }
            // parse throws on text that does not match, and the catch then returns an empty
            // string.
            outFmt.format(date ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        /**
         * The value is taken as seconds since the epoch and multiplied by 1000 to get
         * milliseconds. For example, 3600 is 01:00 UTC, which shows as "7:00 PM" in GMT-6.
         */
        private fun getScannedTime(unixTimestamp: Long): String = try {
            val date = Date(unixTimestamp * 1000L)
            SimpleDateFormat("h:mm a", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT-6")
            }.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityStarsViewHolder {
        val binding = ItemSeatAchievementsStarsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityStarsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivityStarsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
