/*
 * List entries: one Day per calendar match, plus one shared shortcut object.
 */
package com.sollezo.baseball.models

import com.sollezo.teams.db.entity.CalendarMatch

sealed class DaysAdapterItem {
    class Day(val match: CalendarMatch) : DaysAdapterItem()
    object CalendarShortcut : DaysAdapterItem()
}
