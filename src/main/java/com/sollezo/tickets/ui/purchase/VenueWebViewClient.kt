package com.sollezo.tickets.ui.purchase

import android.webkit.WebView
import android.webkit.WebViewClient
import com.sollezo.tickets.models.BMVenue

/**
 * Loads [venue]'s map in VenueFragment: once the map is drawn, the section already chosen (from
 * the zone list, or before the map was reloaded) is shown selected on it.
 */
class VenueWebViewClient(private val fragment: VenueFragment, private val venue: BMVenue) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!fragment.isAdded || fragment.view == null) return
        val section = fragment.purchaseViewModel.section.value ?: return
        if (venue.zones.any { zone -> zone.sections.any { it.code == section.code } }) fragment.setSelectedSection(section)
    }
}
