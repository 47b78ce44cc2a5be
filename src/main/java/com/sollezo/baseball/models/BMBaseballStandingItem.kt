/*
 * Sealed set of standings list rows: headings, win-loss rows, points rows and info messages. An
 * exhaustive when over it must handle all six kinds.
 */
package com.sollezo.baseball.models

sealed class BMBaseballStandingItem {
    class Header(val title: String) : BMBaseballStandingItem()
    class Type(val name: String) : BMBaseballStandingItem()
    /**
     * Every statistic arrives as a ready-made String, so formatting happens before construction.
     * teamId defaults to null when it is omitted.
     */
    class Item(
        val teamName: String,
        val teamImage: String,
        val w: String,
        val l: String,
        val pct: String,
        val gb: String,
        val pts: String,
        val teamId: Int? = null
    ) : BMBaseballStandingItem()

    object PointsHeader : BMBaseballStandingItem()
    class PointsItem(
        val teamName: String,
        val teamImage: String,
        val first: String,
        val second: String,
        val total: String
    ) : BMBaseballStandingItem()

    class Info(val title: String, val message: String) : BMBaseballStandingItem()
}
