/*
 * Defines the view holder kinds for the standings list: type labels, section headers, info
 * messages, team rows, points rows, and a points header with nothing to bind. Each abstract holder
 * declares its views as abstract properties, so a concrete subclass supplies them from its own
 * layout. The holder's open bind then copies the fields of the matching BMBaseballStandingItem
 * subtype into those views. Sharing one sealed base lets an adapter treat every kind as a single
 * holder type and branch on the nested kinds.
 */
package com.sollezo.baseball.ui.standings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.models.BMBaseballStandingItem
import com.bumptech.glide.Glide

sealed class BaseBMBaseballStandingHolder(v: View) : RecyclerView.ViewHolder(v) {
    abstract class StandingTypeHolder(v: View) : BaseBMBaseballStandingHolder(v) {

        /**
         * Supplied by the concrete subclass, which decides which view in its layout shows the
         * label.
         */
        abstract val tvStandingType: TextView

        open fun bind(type: BMBaseballStandingItem.Type) {
            tvStandingType.text = type.name
        }
    }

    abstract class StandingHeaderHolder(v: View) : BaseBMBaseballStandingHolder(v) {
        abstract val tvStandingHeaderTitle: TextView

        open fun bind(header: BMBaseballStandingItem.Header) {
            tvStandingHeaderTitle.text = header.title
        }
    }

    abstract class StandingInfoHolder(v: View) : BaseBMBaseballStandingHolder(v) {

        abstract val tvInfoTitle: TextView
        abstract val tvInfoMessage: TextView

        open fun bind(info: BMBaseballStandingItem.Info) {
            tvInfoTitle.text = info.title
            tvInfoMessage.text = info.message
        }
    }

    abstract class StandingItemHolder(v: View) : BaseBMBaseballStandingHolder(v) {
        abstract val ivTeam: ImageView
        abstract val tvTeam: TextView
        abstract val tvW: TextView
        abstract val tvL: TextView
        abstract val tvPct: TextView
        abstract val tvGb: TextView
        abstract val tvPts: TextView
        /**
         * Declared so subclasses or an adapter can show or hide it; bind here leaves it untouched.
         */
        abstract val divider: View

        open fun bind(item: BMBaseballStandingItem.Item) {
            // Glide ties the request to itemView, and loading into the same ImageView again
            // replaces the earlier request, so a recycled row does not end up showing a previous
            // team's image.
            Glide.with(itemView).load(item.teamImage).into(ivTeam)

            tvTeam.text = item.teamName
            tvW.text = item.w
            tvL.text = item.l
            tvPct.text = item.pct
            tvGb.text = item.gb
            tvPts.text = item.pts
        }
    }

    /**
     * Has no views and no bind, so whatever its layout shows stays fixed for every row of this
     * kind.
     */
    abstract class StandingPointsHeaderHolder(v: View) : BaseBMBaseballStandingHolder(v)

    abstract class StandingPointsHolder(v: View) : BaseBMBaseballStandingHolder(v) {

        abstract val ivTeamPoints: ImageView
        abstract val tvTeamPoints: TextView
        abstract val divider: View
        abstract val tvFirstRoundPoints: TextView
        abstract val tvSecondRoundPoints: TextView
        abstract val tvTotalPoints: TextView

        /**
         * As in the team row, the divider is left for subclasses to handle, and only the image and
         * text fields are filled.
         */
        open fun bind(item: BMBaseballStandingItem.PointsItem) {
            Glide.with(itemView).load(item.teamImage).into(ivTeamPoints)

            tvTeamPoints.text = item.teamName
            tvFirstRoundPoints.text = item.first
            tvSecondRoundPoints.text = item.second
            tvTotalPoints.text = item.total
        }
    }
}
