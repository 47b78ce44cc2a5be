/*
 * Builds the tickets screen as a ViewPager2 of purchase pages, with a TabLayout kept in step by a
 * TabLayoutMediator. The mediator labels tab 0 as active purchases and tab 1 as past purchases.
 */
package com.sollezo.core.ui.orders.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.sollezo.core.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TicketsFragmentMain
 *
 * Fragmento principal contenedor de las categorias principales de boletos
 */
class TicketsFragmentMain : Fragment() {

	companion object {
		@JvmStatic
		fun newInstance(): TicketsFragmentMain {
			return TicketsFragmentMain()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		val view = inflater.inflate(R.layout.fragment_tickets_main, container, false)
		val vpOrdersType = view.findViewById<ViewPager2>(R.id.vpMain)
		val tlOrdersType = view.findViewById<TabLayout>(R.id.tlMain)

		// The adapter is built from the host activity rather than from this fragment.
		vpOrdersType.adapter = TicketsPagerAdapter(requireActivity())
		// The adapter must be set before attach(), which rejects a pager without one. Tabs are
		// created for every adapter item, so a count above two reaches the throwing branch.
		TabLayoutMediator(tlOrdersType, vpOrdersType) { tab, position ->
			tab.text = when (position) {
				0 -> getString(R.string.active_purchases)
				1 -> getString(R.string.past_purchases)
				else -> throw IndexOutOfBoundsException("Posicion Invalida")
			}
		}.attach()

		return view
	}
}
