/*
 * Shows a venue map as an SVG in a WebView and links section choice in that map to a
 * PurchaseViewModel shared with the activity. When the venue LiveData emits, the fragment sets the
 * venue name, installs a VenueWebViewClient and a JavaScript bridge named "Android", and then
 * loads the SVG for the venue code. When the page calls sectionClick, the view model's section is
 * set, and the section observer fills the zone label and publishes a new PurchaseUIController.
 * setSelectedSection runs script in the page that moves the "selected" class onto one section.
 */
package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentVenueBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VenueFragment : Fragment() {

    private var _binding: FragmentVenueBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; setSelectedSection does nothing while the view doesn't exist.
     */
    private val binding get() = _binding!!

    internal val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    companion object {

        @JvmStatic
        fun newInstance(): VenueFragment {
            return VenueFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentVenueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still refers to it, because nothing can reach
        // it once _binding is null.
        binding.wvVenue.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.wvVenue.apply {

            clearCache(true)
            setBackgroundColor(Color.TRANSPARENT)

        }

        binding.wvVenue.settings.apply {

            setSupportZoom(true)
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true

        }

        // Every venue emission replaces the client and re-registers the bridge before loadUrl, so
        // both are in place when the page loads. An empty zones list only changes the label text;
        // the map still loads.
        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) { venue ->

            if (venue.zones.isEmpty()) {
                binding.tvZoneSection.text = getString(R.string.no_available_tickets)
            }

            binding.tvVenue.text = venue.name

            binding.wvVenue.webViewClient = VenueWebViewClient(fragment = this@VenueFragment, venue = venue)

            binding.wvVenue.addJavascriptInterface(VenueInterface(), "Android")

            Log.i("VenueFragment", "https://assets.example/venues/${venue.code}.svg")

            binding.wvVenue.loadUrl("https://assets.example/venues/${venue.code}.svg")

        }

        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) { section ->

            binding.tvZoneSection.visibility = View.VISIBLE

            // When getSectionZone returns null, the label becomes visible but keeps its earlier
            // text.
            purchaseViewModel.getSectionZone(section)?.let { zone ->
                binding.tvZoneSection.text = String.format("%s - %s", zone.name, section.name)
            }

            purchaseViewModel.uiController.value = PurchaseUIController(
                infoText = if((purchaseViewModel.venue.value?.event?.showAvailability ?: 1) == 0) "Precio" else getString(R.string.availability_holder, section.availability),
                originalPrice = section.originalPrice?.let { getString(R.string.price_holder_float, it) } ?: "",
                totalText = getString(R.string.price_holder_float, section.price),
                buttonEnabled = true,
                textVisible = true
            )

        }

    }

    // Highlights the given section in the venue map, clearing any previous selection
    fun setSelectedSection(section: BMSection) {

        // The loop runs backwards because getElementsByClassName returns a live collection that
        // shrinks as "selected" is removed. A forward loop would skip elements. If no element has
        // the section code as its id, the script throws at parentNode and the selection stays as
        // it was.
        _binding?.wvVenue?.loadUrl("javascript: " +
                "(function(){" +
                "var section = document.getElementById(\"${section.code}\");" +
                "var selectedClasses = document.getElementsByClassName(\"selected\");" +
                "section.parentNode.classList.add(\"has-section-selected\");" +
                "for(var i = selectedClasses.length - 1; i>=0; i--){ selectedClasses[i].classList.remove(\"selected\"); }" +
                "section.classList.add(\"selected\");" +
                "})()")

    }

    private inner class VenueInterface {

        @JavascriptInterface
        fun sectionClick(sectionCode: String) {

            // Bridge methods run off the UI thread, so the lookup and setSection are posted to it.
            // The click is dropped when the fragment has no activity or the code matches no
            // section.
            activity?.runOnUiThread {

                val section = purchaseViewModel.getSectionByCode(sectionCode)
                section?.let {
                    purchaseViewModel.setSection(section)
                }

            }

        }

    }

}
