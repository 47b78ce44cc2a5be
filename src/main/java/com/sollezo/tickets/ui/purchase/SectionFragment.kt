/*
 * Shows one venue section for ticket purchase: header text from the shared PurchaseViewModel, plus
 * a WebView that renders the section's SVG seat map, downloaded on a background thread. When the
 * page finishes loading, the section is pushed into the page as JSON through set_section, and
 * seats already held in the view model are marked as selected. Taps in the page come back through
 * the "Android" JavaScript bridge, which adds or removes seats in the view model. The seats
 * observer then recomputes the subtotal and decides whether the button is enabled, using the
 * section's min, max and multiple. That observer is re-registered on every section emission so it
 * uses the current section's price and limits.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.sollezo.core.di.applyBackendSetting
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentSectionBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.IOException

class SectionFragment : Fragment() {

    private var _binding: FragmentSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * Both view models are shared with the host activity, so seat selections outlive this
     * fragment's view.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    internal val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    /**
     * Exposed to the page as "Android"; the held section's seats list maps codes sent by the page
     * back to BMSeat objects.
     */
    inner class SectionInterface(private val section: BMSection) {
        // Bridge methods are called off the UI thread, so each one posts to the UI thread before
        // touching views or the view model; when the fragment is detached, activity is null and
        // the call is dropped.
        @JavascriptInterface
        fun selectSeat(seatCode: String) {
            activity?.runOnUiThread {
                // The code is shown even when no seat in the section matches it.
                showSeatCode(seatCode)
                // Uses the first seat whose code matches; an unknown code or a null seats list
                // adds nothing.
                section.seats?.find { seat ->
                    seat.code == seatCode
                }?.also { seat ->
                    purchaseViewModel.addSeat(seat)
                }
            }
        }

        @JavascriptInterface
        fun removeSeat(seatCode: String) {
            // Codes with no matching seat are ignored.
            activity?.runOnUiThread {
                section.seats?.find { seat ->
                    seat.code == seatCode
                }?.also { seat ->
                    purchaseViewModel.removeSeat(seat)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true also clears disk-cached files, so each new view fetches its resources
        // again.
        binding.wvSection.clearCache(true)
        binding.wvSection.setBackgroundColor(0x00000000) // transparent
        binding.wvSection.settings.apply {
            setSupportZoom(true)
            useWideViewPort = true
            // JavaScript is required for set_section, the selection scripts and the bridge calls.
            this.javaScriptEnabled = true
            this.domStorageEnabled = true
            this.builtInZoomControls = true
            // Pinch zoom works, but the on-screen zoom buttons are hidden.
            displayZoomControls = false
            this.loadWithOverviewMode = true
        }
        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) { venue ->
            binding.tvVenue.text = venue.name
        }
        // Each emission rebuilds the header, re-registers the seats observer and requests the
        // section's seat data.
        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) { bmSection ->
            binding.tvZoneSection.text = String.format(
                "%s - %s",
                purchaseViewModel.getSectionZone(bmSection)?.name,
                bmSection.name
            )
            binding.tvZonePrice.text = String.format(
                getString(R.string.price_template),
                bmSection.price.toDouble()
            )

            val stringBuilder = StringBuilder()
            stringBuilder.append(
                when (bmSection.max) {
                    0 -> getString(R.string.section_cannot_select_more_tickets)
                    1 -> String.format(
                        getString(R.string.can_select_up_to_seats),
                        bmSection.max
                    )
                    else -> String.format(getString(R.string.avaible_select_seats), bmSection.max)
                }
            )

            // The multiples hint is added only when seats can be chosen; e.g. max 6 and multiple 2
            // append section_multiples_of formatted with 2.
            if (bmSection.max > 0 && bmSection.multiple > 1) {
                stringBuilder.append(getString(R.string.section_multiples_of, bmSection.multiple))
            }
            binding.tvSeatsAvailable.text = stringBuilder.toString()
            // Drops this owner's earlier seats observers so that a second section emission does
            // not leave one computing with the old price and limits.
            purchaseViewModel.seats.removeObservers(viewLifecycleOwner)
            purchaseViewModel.seats.nonNullObserve(viewLifecycleOwner) {
                purchaseViewModel.uiController.value = if (it.isNotEmpty()) {
                    calculateSubtotal(it, bmSection.price)
                    PurchaseUIController(
                        infoText = "SUBTOTAL (${it.size})",
                        originalPrice = bmSection.originalPrice?.let { price -> String.format("$%.2f", price.times(it.size)) },
                        totalText = String.format("$%.2f", calculateSubtotal(it, bmSection.price).toFloat()),
                        buttonEnabled = bmSection.min <= it.size && it.size <= bmSection.max && it.size.mod(bmSection.multiple) == 0,
                        textVisible = true
                    )
                } else {
                    // An empty selection hides the subtotal text and disables the button.
                    PurchaseUIController(
                        buttonEnabled = false,
                        textVisible = false
                    )
                }
            }

            // The loading dialog stays up until the callback runs, then closes on both success and
            // error.
            val loadingScreen = LoadingScreen.getInstance(getString(R.string.getting_section))
            loadingScreen.show(parentFragmentManager, "")
            purchaseViewModel.getSectionWithSeats(bmSection.sectionID.toString()) { bmSectionHandler ->
                loadingScreen.dismiss()
                bmSectionHandler.errorMessage?.also {
                    // The error is shown only while the fragment is still attached, because the
                    // callback can arrive after the user has left.
                    if (this.isAdded && context != null) {
                        dialogViewModel.onError(it)
                    }
                }
            }
        }
        // Runs when the full section arrives; each emission installs a new client and bridge and
        // downloads the SVG again.
        purchaseViewModel.sectionWithSeats.nonNullObserve(this) { bmSection ->
            bmSection.event?.also { event ->
                binding.resaleLayout.visibility = if (event.resale > 0) View.VISIBLE else View.GONE
            }

            // set_section is called only after the page finishes loading, so the page's script
            // exists before the call.
            binding.wvSection.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    setSectionSeats(bmSection)
                }
            }
            val sectionInterface = SectionInterface(bmSection)
            // A JavaScript interface is visible only to pages loaded after it is added, so it is
            // registered before the download starts.
            binding.wvSection.addJavascriptInterface(sectionInterface, "Android")

            val baseUrl = "https://storage.example/venues"
            val venueId = bmSection.venue?.code
            val sectionId = bmSection.code
            // Built from the venue code and the section code; a null venue code is written into
            // the path as "null".
            val svgUrl = "$baseUrl/$venueId/$sectionId.svg"
            downloadAndDisplaySvg(svgUrl)
            // Description
            bmSection.description?.also {
                // An empty description hides the block; a null description leaves its visibility
                // unchanged.
                if (it.isNotEmpty()) {
                    binding.llZoneDescription.visibility = View.VISIBLE
                    binding.tvZoneDescription.text = convertHtmlToPlainText(it)
                } else {
                    binding.llZoneDescription.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Resale seats that have an order count at the order price, and other seats at the section
     * price cut to Int; e.g. price 25.9, two regular seats and one resale seat at 30 give
     * 25+25+30=80. A seat with neither price adds 0.
     */
    private fun calculateSubtotal(seats: List<BMSeat>, sectionPrice: Float?): Int {
        return seats.sumOf {
            when {
                it.resale == true && it.order != null -> it.order?.price
                sectionPrice != null -> sectionPrice.toInt()
                else -> null
            } ?: 0
        }
    }

    override fun onPause() {
        super.onPause()
        // The bridge is added again only when sectionWithSeats emits again.
        binding.wvSection.removeJavascriptInterface("Android")
    }

    private fun downloadAndDisplaySvg(svgUrl: String) {
        val request: Request = Request.Builder().url(svgUrl).build()
        // A new client is built for each download, with applyBackendSetting applied to its
        // builder.
        val client: OkHttpClient = OkHttpClient.Builder().applyBackendSetting().build()

        // execute() blocks, so the request runs on its own thread rather than the UI thread.
        val thread = Thread {
            try {
                val response: Response = client.newCall(request).execute()
                val svgString: String? = response.body?.string()

                // Checked after the network call returns, because the fragment or activity may be
                // gone by then; a null body skips display.
                if(svgString!=null && isAdded && view != null && !requireActivity().isFinishing) {
                    requireActivity().runOnUiThread {
                        // Display the downloaded SVG in the WebView
                        binding.wvSection.loadDataWithBaseURL(
                            null,
                            svgString,
                            "image/svg+xml",
                            "UTF-8",
                            null
                        )
                    }
                }
            } catch (e: IOException) {
                // Failures are only logged; no error dialog is shown and the map stays blank.
                e.printStackTrace()
            }
        }
        thread.start()
    }

    internal fun setSectionSeats(section: BMSection) {
        // Mutates the shared section object, so the description HTML is not sent in the JSON.
        section.description = ""
        val gson = Gson()
        // Encoding twice turns the JSON into a JavaScript string literal, so set_section receives
        // a string rather than an object: {"code":"A"} becomes "{\"code\":\"A\"}".
        val sectionJson = gson.toJson(gson.toJson(section))
        binding.wvSection.evaluateJavascript("set_section($sectionJson)", null)
        // Marks seats already held in the view model, e.g. when the user comes back to this
        // section.
        purchaseViewModel.seats.value?.takeIf { it.isNotEmpty() }?.also { seats ->
            this.setSelectedSeats(seats.map { it.code })
        }
    }

    private fun setSelectedSeats(seatIDs: List<String?>) {
        // Null codes become the string "null"; the Gson array is inserted as a JavaScript array
        // literal.
        val seatsJson = Gson().toJson(seatIDs.map { it.toString() })
        // Adds the "selected" class to each element whose id equals a seat code.
        binding.wvSection.evaluateJavascript(
            "(function(){" +
                    "var seatsIDs = " + seatsJson + ";" +
                    "for(var i = seatsIDs.length - 1; i>=0; i--)" +
                    "{" +
                    "var seat = document.getElementById(seatsIDs[i]);" +
                    "seat.classList.add(\"selected\");" +
                    "}" +
                    "})()",
            null
        )
    }

    private fun clearSelectedSeats() {
        // Clears the selection both in the view model and in the page's markup.
        purchaseViewModel.clearSeats()
        // A javascript: URL runs the script in the page currently loaded.
        binding.wvSection.loadUrl(
            "javascript: (function(){" +
                    "var selectedSeats =  document.getElementsByClassName(\"selected\");" +
                    "for(var i = selectedSeats.length - 1; i>=0; i--)" +
                    "{ selectedSeats[i].classList.remove(\"selected\"); }" +
                    "})()"
        )
    }

    private fun showSeatCode(seatCode: String) {
        binding.tvSeatCode.text = seatCode
        // First step: pin the label's end to the parent's end so that it slides into view.
        ConstraintSet().apply {
            clone(binding.sectionConstraintLayout)
            clear(binding.tvSeatCode.id, ConstraintSet.START)
            connect(
                binding.tvSeatCode.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            applyTo(binding.sectionConstraintLayout)
        }

        TransitionManager.beginDelayedTransition(
            binding.sectionConstraintLayout,
            AutoTransition().apply {
                duration = 300
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {}
                    override fun onTransitionEnd(transition: Transition) {
                        // 700 ms after the first transition ends, the label's start is tied to the
                        // parent's end, which moves it past the right edge over 500 ms.
                        Handler().postDelayed({
                            // Reads _binding rather than binding, because the view may have been
                            // destroyed during the delay.
                            val binding = _binding
                            if (this@SectionFragment.isAdded && view != null && binding != null) {
                                ConstraintSet().apply {
                                    clone(binding.sectionConstraintLayout)
                                    clear(binding.tvSeatCode.id, ConstraintSet.END)
                                    connect(
                                        binding.tvSeatCode.id,
                                        ConstraintSet.START,
                                        ConstraintSet.PARENT_ID,
                                        ConstraintSet.END
                                    )
                                    applyTo(binding.sectionConstraintLayout)
                                    TransitionManager.beginDelayedTransition(
                                        binding.sectionConstraintLayout,
                                        AutoTransition().apply {
                                            duration = 500
                                        })
                                }
                            }
                        }, 700)
                    }

                    override fun onTransitionCancel(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                })
            })
    }

    private fun convertHtmlToPlainText(htmlString: String): CharSequence {
        // Legacy mode is used, and trim drops the whitespace left at the edges, such as the
        // newlines after closing paragraphs.
        val spannedText = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        return spannedText.trim()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): SectionFragment {
            return SectionFragment()
        }
    }
}
