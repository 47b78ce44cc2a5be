/*
 * Builds the home screen as a RecyclerView fed by HomeViewModel's media list, with a bottom banner
 * image supplied by BannersViewModel. Each time the carousel banners arrive, initViews reads image
 * URLs from a JSON string stored under "config" in the "settings" preferences. It then sets
 * HomeViewModel.initialItems to four fixed cards, whose sections either open a screen or switch
 * the shared MainViewModel to tickets. The binding exists only between onCreateView and
 * onDestroyView, and every observer is registered with viewLifecycleOwner. The fragment also
 * serves as the adapter's CalendarReplacementListener and pauses the adapter's playback on pause.
 */
package com.prilero.charros.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sollezo.baseball.ui.stats.BMBaseballStatsActivity
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.models.TeamBanner
import com.sollezo.teams.ui.media.MediaDetailsActivity
import com.sollezo.teams.viewmodels.BannersViewModel
import com.bumptech.glide.Glide
import com.prilero.charros.databinding.FragmentHomeBinding
import com.prilero.charros.repositories.RadioSessionRepository
import com.prilero.charros.ui.contact.ContactActivity
import com.prilero.charros.ui.main.OnGoToResults
import com.prilero.charros.ui.notifications.NotificationSettingsActivity
import com.prilero.charros.ui.players.PlayerActivity
import com.prilero.charros.ui.standings.StandingsActivity
import com.prilero.charros.viewmodels.HomeViewModel
import com.prilero.charros.viewmodels.MainScreen
import com.prilero.charros.viewmodels.MainViewModel

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeFragment : Fragment(), CalendarReplacementListener {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null accessor for _binding that throws if used before onCreateView or after
     * onDestroyView, so it may only be read while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the tickets card's setScreen call changes the activity's
     * screen state rather than this fragment's.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Koin builds this view model with an empty string list as its constructor parameter.
     */
    private val homeViewModel: HomeViewModel by viewModel { parametersOf(listOf<String>()) }
    private val radioSessionRepository: RadioSessionRepository by inject()
    private val bottomBannersViewModel by viewModel<BannersViewModel>()
    /**
     * Stays null unless the host context implements OnGoToResults, in which case null is what
     * reaches the adapter.
     */
    private var onGoToResults: OnGoToResults? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnGoToResults) {
            onGoToResults = context
        }
    }

    /**
     * Created on first use in initUI, after onAttach, so it captures whatever onGoToResults holds
     * at that moment; being a fragment field, the same adapter is reused when the view is
     * recreated. Its click callback opens MediaDetailsActivity with the tapped item under the
     * "MEDIA_ITEM" extra.
     */
    private val homeAdapter by lazy {
        HomeAdapter(this, lifecycle, radioSessionRepository, onGoToResults, this) { mediaItem ->
            startActivity(
                Intent(activity, MediaDetailsActivity::class.java).putExtra(
                    "MEDIA_ITEM",
                    mediaItem
                )
            )
        }
    }

    /**
     * Latest carousel banners, replaced on every banners emission and read by initViews when it
     * builds the main card.
     */
    private var carouselImages: MutableList<TeamBanner> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so binding access inside initUI is valid.
        initUI()
    }

    private fun initUI() {
        binding.rvHome.adapter = homeAdapter

        homeViewModel.geHomeMediaItems().nonNullObserve(viewLifecycleOwner) { mediaItems ->
            homeAdapter.submitList(mediaItems)
        }

        // Observe carousel banners
        homeViewModel.banners.observe(viewLifecycleOwner) { banners ->
            carouselImages = (banners ?: mutableListOf()) as MutableList<TeamBanner>
            // Rebuilds initialItems on every banners change so the main card always carries the
            // current carousel list.
            initViews()
        }

        bottomBannersViewModel.currentBanner.nonNullObserve(viewLifecycleOwner) { bottomBanner ->
            Log.d(HomeFragment::class.java.name, bottomBanner.toString())
            // Glide is tied to this fragment, so the image request follows the fragment's
            // lifecycle.
            Glide.with(this)
                .load(bottomBanner.image)
                .into(binding.ivBannerBottom)
            //Set click listener for bottom banner
            binding.bottomBannerContainerLayout.setOnClickListener {
                // The listener is replaced with each new banner, so a tap opens the latest URL;
                // when url is null the tap does nothing.
                bottomBanner.url?.let { url ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
        }
    }

    private fun initViews() {
        // When the fragment is detached, context is null, which makes preferences, config and
        // every URL below null.
        val preferences = context?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val config = preferences?.getString("config", "")

        // A missing or empty config yields no JSON, while a non-empty string that is not valid
        // JSON makes JSONObject throw.
        val json = if (config != null && config != "") JSONObject(config) else null
        // The safe cast gives null when "images" is not an object, but org.json's get throws
        // JSONException when the key is absent.
        val jsonImages = json?.get("images") as? JSONObject

        // getString throws when a key is missing, so the images object must contain all seven
        // keys; for example, {"images":{"tickets":"a",...}} gives ticketsUrl "a".
        val ticketsUrl = jsonImages?.getString("tickets")
        val statsUrl = jsonImages?.getString("stats")
        val positionsUrl = jsonImages?.getString("positions")
        val rosterUrl = jsonImages?.getString("roster")
        val storeUrl = jsonImages?.getString("store")
        val notificationsUrl = jsonImages?.getString("notifications")
        val contactUrl = jsonImages?.getString("contact")

        // Four cards in display order: the main card with carousel and store image, the tickets
        // card, team information with stats, standings and roster, and other options with
        // notifications and contact. Each Section takes its image URL first, which is null when
        // config is absent.
        homeViewModel.initialItems = (
            listOf(
                HomeItem.Main(
                    carouselImages,
                    storeUrl
                ),
                HomeItem.Single(
                    title = "Boletos y abonos",
                    message = "Consigue tus entradas electrónicas para todos los partidos de Charros de Jalisco e ingresa con tu celular",
                    section = Section(
                        ticketsUrl,
                        onClick = {
                            mainViewModel.setScreen(MainScreen.Tickets)
                        }
                    ),
                    wrapPhotoContent = true
                ),
                HomeItem.Multiple(
                    title = "Equipo, números y más…",
                    message = "Encuentra toda la información del equipo Charros de Jalisco para que estés más enterado que nadie",
                    sections = listOf(
                        Section(
                            statsUrl,
                            "Estadísticas",
                            onClick = {
                                BMBaseballStatsActivity.start(requireContext())
                            }
                        ),
                        Section(
                            positionsUrl,
                            "Posiciones",
                            onClick = {
                                startActivity(Intent(activity, StandingsActivity::class.java))
                            }
                        ),
                        Section(
                            rosterUrl,
                            "Roster",
                            onClick = {
                                startActivity(Intent(activity, PlayerActivity::class.java))
                            }
                        )
                    )
                ),
                HomeItem.Multiple(
                    title = "Otros",
                    message = "Descubre otras opciones que tienes dentro de la app de tu equipo favorito",
                    sections = listOf(
                        Section(
                            notificationsUrl,
                            "Notificaciones",
                            onClick = {
                                startActivity(
                                    Intent(
                                        activity,
                                        NotificationSettingsActivity::class.java
                                    )
                                )

                            }
                        ),
                        Section(
                            contactUrl,
                            "Contacto",
                            onClick = {
                                startActivity(
                                    Intent(
                                        activity,
                                        ContactActivity::class.java
                                    )
                                )

                            }
                        )
                    )
                )
            )
        )

        // Observed with the view's lifecycle, as the first feed is: with the fragment's own, each banner change
        // left an observer that outlived the view.
        homeViewModel.geHomeMediaItems().nonNullObserve(viewLifecycleOwner) {
            homeAdapter.submitList(it)
        }
    }

    /**
     * Swaps the given fragment into containerViewId through the child fragment manager, which
     * scopes it to this fragment; commit is asynchronous, so the replacement applies on a later
     * frame.
     */
    override fun replaceCalendarFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(containerViewId, fragment)
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, and from here the binding accessor
        // throws until the next onCreateView.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses the adapter's active playback whenever the fragment leaves the foreground.
        homeAdapter.pauseCurrentPlaying()
    }
}
