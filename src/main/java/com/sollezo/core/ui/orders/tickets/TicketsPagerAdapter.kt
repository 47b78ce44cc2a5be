package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two pages of the tickets tab: active purchases (0) and past purchases (1). */
class TicketsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = TicketsFragment.newInstance(position)
}
