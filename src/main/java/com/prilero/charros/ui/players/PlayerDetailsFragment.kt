package com.prilero.charros.ui.players

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.sollezo.baseball.viewmodels.BMBaseballStatsViewModel
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.models.TeamPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilero.charros.R
import com.prilero.charros.databinding.FragmentPlayerDetailsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlayerDetailsFragment : Fragment() {

    companion object {
        private const val ARG_PLAYER = "PLAYER"

        @JvmStatic
        fun newInstance(player: TeamPlayer): PlayerDetailsFragment {
            return PlayerDetailsFragment().withArguments(ARG_PLAYER to player)
        }
    }

    /**
     * sharedViewModel is scoped to the host activity, so teamStats is shared with other fragments
     * of that activity.
     */
    private val statsViewModel: BMBaseballStatsViewModel by sharedViewModel()
    /**
     * Read from the fragment arguments under ARG_PLAYER, which newInstance sets.
     */
    private val player: TeamPlayer by argument(ARG_PLAYER)
    private val playerStatAdapter by lazy { PlayerStatAdapter() }

    // ViewBinding implementation. More info about this on the "onDestroyView" method.
    private var _binding: FragmentPlayerDetailsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPlayerDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // General Image Configuration
            Glide.with(this@PlayerDetailsFragment)
                .load(player.image)
                .apply(RequestOptions.centerCropTransform())
                .into(ivPlayer)

            //Text Configuration
            tvPlayerNumber.text = String.format("#%d", player.number)
            tvPlayer.text = player.name
            // position!! throws if position is null. Any unrecognised value is labelled as
            // pitcher.
            tvPosition.text = getString(
                when (player.position!!) {
                    "CATCHER" -> R.string.catcher
                    "INFIELD" -> R.string.infield
                    "OUTFIELD" -> R.string.outfield
                    "PITCHER" -> R.string.pitcher
                    "TECHNICAL" -> R.string.technical
                    else -> R.string.pitcher
                }
            )
            // A missing value shows "-" instead of an empty field.
            tvPlayerAge.text = player.age?.toString() ?: "-"
            tvPlayerHeight.text = player.height?.toString() ?: "-"
            tvPlayerWeight.text = player.weight?.let { "$it Kg"} ?: "-"
            tvSummerTeam.text = player.summerTeam ?: "-"
            tvPlayerNationality.text = player.nationality ?: "-"
            tvThrowBat.text = String.format("%s/%s", player.throws ?: "-", player.bats ?: "-")

            //Social Networks Configuration
            ivInstagram.setOnClickListener {
                // The "_u/" path is used only for the app URI. The web fallback uses the plain
                // profile path.
                val uri = Uri.parse("http://instagram.com/_u/${player.instagramUrl}")
                openPlayerSocialNetwork(
                    packageName = "com.instagram.android",
                    uri = uri,
                    socialNetworkUrl = "http://instagram.com/${player.instagramUrl}"
                )
            }

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
            // a handle is missing.
            ivInstagram.visibility = if (player.instagramUrl != null) View.VISIBLE else View.INVISIBLE

            ivTwitter.setOnClickListener {
                val uri = Uri.parse("twitter://user?screen_name=${player.twitterUrl}")
                openPlayerSocialNetwork(
                    packageName = "com.twitter.android",
                    uri = uri,
                    socialNetworkUrl = "https://twitter.com/${player.twitterUrl}"
                )
            }

            ivTwitter.visibility = if (player.twitterUrl == null) View.INVISIBLE else View.VISIBLE

            //RecyclerView Config
            (rvStats.layoutManager as GridLayoutManager).spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        // The first item spans 6 columns and every other item spans one, so the
                        // first item sits on its own row when the grid has six columns.
                        0 -> 6
                        else -> 1
                    }
                }
            }

            // Each teamStats emission replaces the list. PITCHER gets pitching items, INFIELD and
            // OUTFIELD get batting items, and any other position or a null mlbID gives an empty
            // list.
            rvStats.adapter = playerStatAdapter

            // Observe Stats Changes
            statsViewModel.teamStats.nonNullObserve(viewLifecycleOwner) { teamStats ->
                playerStatAdapter.stats = (
                    player.mlbID?.let { mlbId ->
                        when (player.position) {
                            "PITCHER" -> statsViewModel.getPlayerPitchingStatItems(
                                mlbID = mlbId,
                                pitching = teamStats.teamPitching
                            )
                            "INFIELD", "OUTFIELD" -> {
                                statsViewModel.getPlayerBattingStatItems(
                                    mlbID = mlbId,
                                    batting = teamStats.teamBatting
                                )
                            }
                            else -> null
                        }
                    } ?: emptyList()
                )
            }
        }
    }

    /**
     * Open the specific link for each social network if the App is installed or else, opens the
     * Social Network web link.
     *
     * @param packageName The package name of the social network App
     * */
    private fun openPlayerSocialNetwork(
        packageName: String,
        uri: Uri,
        socialNetworkUrl: String
    ) {
        try {
            // getPackageInfo throws when the package is not installed, so the catch builds the web
            // intent instead. The intent from either branch is then passed to startActivity. If
            // activity is null, no lookup runs and the app URI is used.
            activity?.packageManager?.getPackageInfo(packageName, 0)
            Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } catch (e: Exception) {
            // Open the social network web link if the Social Network App is not installed
            Intent(Intent.ACTION_VIEW, Uri.parse(socialNetworkUrl))
        }.also(::startActivity)
    }

    /* Part of the Android Fragment LifeCycle. */

    /**
     * ViewBinding
     * In the scope of the ViewBinding lifecycle, in this kind of scenarios, overriding the onDestroyView
     * function is essential. The reason for this is that Fragments live longer than their Views,
     * either because of a back stack on configuration changes or just because Fragment instances
     * can be reused without the Fragment instance having been removed from the FragmentManager.
     * For example, as mentioned above, when detaching a Fragment, it’s onDestroyView method is called,
     * but the Fragment remains alive and can be reused. However, a detached Fragment’s Views
     * hierarchy is destroyed, and as soon as a Fragment’s View is destroyed, the associated
     * ViewBinding instance should also be destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
