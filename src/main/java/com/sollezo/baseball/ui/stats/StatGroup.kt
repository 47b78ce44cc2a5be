/*
 * Stat categories; each value selects one fragment page in the stats pager.
 */
package com.sollezo.baseball.ui.stats

enum class StatGroup {
    BATTING, PITCHING
}
