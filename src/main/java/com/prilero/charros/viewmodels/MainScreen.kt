/*
 * Lists the main navigation screens. Each screen carries a lambda that builds its fragment, so
 * every call produces a new Fragment instead of reusing a stored one.
 */
package com.prilero.charros.viewmodels

import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.auth.SessionManagerFragment
import com.sollezo.core.ui.orders.SollezoOrdersFragment
import com.sollezo.tickets.ui.events.EventsFragment
import com.prilero.charros.ui.home.HomeFragment
import com.prilero.charros.ui.results.ResultsFragment

sealed class MainScreen(val fragmentGenerator: () -> Fragment) {
    object Home: MainScreen({ HomeFragment.newInstance() })
    object Tickets: MainScreen({ EventsFragment.newInstance(true) })
    object Orders: MainScreen({
        SollezoOrdersFragment.newInstance().withArguments("SHOW_TOOLBAR" to true)
    })
    /**
     * Results is a plain class without equals, so two instances with the same value compare
     * unequal.
     */
    class Results(val value: String = "LMP"): MainScreen({ ResultsFragment.newInstance(value) })
    object Account: MainScreen({ SessionManagerFragment.newInstance() })
}
