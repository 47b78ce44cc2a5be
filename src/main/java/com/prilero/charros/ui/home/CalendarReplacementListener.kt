/*
 * Contract for a host that swaps a fragment into a given container.
 */
package com.prilero.charros.ui.home

import androidx.fragment.app.Fragment

interface CalendarReplacementListener {
    fun replaceCalendarFragment(containerViewId: Int, fragment: Fragment)
}
