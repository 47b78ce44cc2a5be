/*
 * Shows one player's details from the player passed in the fragment arguments. The view binding
 * exists only between onCreateView and onDestroyView. onViewCreated loads the photo and fills the
 * text fields, using a dash for absent values. It maps the position code to a string resource and
 * wires the Instagram and Twitter icons, each shown only when its handle is non-empty.
 */
package com.sollezo.teams.ui.roster

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.R
import com.sollezo.teams.databinding.FragmentBmTeamPlayerBinding
import com.sollezo.teams.extensions.openPlayerSocialNetwork
import com.sollezo.teams.models.TeamPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BMTeamPlayerFragment : Fragment() {

    private var _binding: FragmentBmTeamPlayerBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so view
     * access must stay within the view's lifetime.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Read from the arguments under ARG_PLAYER, so the fragment must be created through
     * newInstance.
     */
    private val player: TeamPlayer by argument(ARG_PLAYER)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmTeamPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Glide ties the request to this fragment's lifecycle, so a load still running is
            // paused or cleared along with it.
            Glide.with(this@BMTeamPlayerFragment)
                .load(player.image)
                .apply(RequestOptions.centerCropTransform())
                .into(ivPlayer)

            // A number of 7 shows as "#7"; no number shows "-".
            tvPlayerNumber.text = if (player.number != null) {
                String.format("#%d", player.number)
            } else {
                "-"
            }
            tvPlayer.text = player.name
            // Codes match exactly and case-sensitively, so "Center" maps but "CENTER" or null fall
            // through to the generic players label.
            tvPosition.text = getString(
                when (player.position) {
                    "INFIELD" -> R.string.infield
                    "TECNICO" -> R.string.tecnico
                    "TECHNICAL" -> R.string.technical
                    "RUDO" -> R.string.rudo
                    "FORWARD" -> R.string.forward
                    "PITCHER" -> R.string.pitcher
                    "SmallForward" -> R.string.small_forward
                    "GOALKEEPER" -> R.string.goalkeeper
                    "ShootingGuard" -> R.string.shooting_guard
                    "OUTFIELD" -> R.string.outfield
                    "PLAYMAKER" -> R.string.playmaker
                    "CATCHER" -> R.string.catcher
                    "MIDFIELDER" -> R.string.midfielder
                    "DEFENDER" -> R.string.defense
                    "Center" -> R.string.center
                    else -> R.string.players
                }
            )
            tvPlayerAge.text = player.age?.toString() ?: "-"
            tvPlayerHeight.text = player.height?.toString() ?: "-"
            tvPlayerWeight.text = if (player.weight != null) "${player.weight} Kg" else "-"
            tvPlayerNationality.text = player.nationality ?: "-"
            tvThrowBat.text = String.format("%s/%s", player.throws ?: "-", player.bats ?: "-")

            ivInstagram.setOnClickListener {
                // The click can arrive after the fragment detaches; with no context nothing is
                // opened.
                context?.let { ctx ->
                    val uri = Uri.parse("http://instagram.com/_u/${player.instagramUrl}")
                    // Passes the Instagram package, an app-style profile URI and a plain web
                    // profile address built from the same handle.
                    ctx.openPlayerSocialNetwork(
                        "com.instagram.android",
                        uri,
                        "http://instagram.com/${player.instagramUrl}"
                    )
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between players with and without a handle.
            ivInstagram.visibility =
                if (!player.instagramUrl.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE

            ivTwitter.setOnClickListener {
                context?.let { ctx ->
                    val uri = Uri.parse("twitter://user?screen_name=${player.twitterUrl}")
                    ctx.openPlayerSocialNetwork(
                        "com.twitter.android",
                        uri,
                        "https://twitter.com/${player.twitterUrl}"
                    )
                }
            }
            ivTwitter.visibility =
                if (!player.twitterUrl.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {

        private const val ARG_PLAYER = "PLAYER"

        @JvmStatic
        fun newInstance(player: TeamPlayer): BMTeamPlayerFragment {
            // Stores the player under ARG_PLAYER, the key the player delegate reads back.
            return BMTeamPlayerFragment().withArguments(ARG_PLAYER to player)
        }
    }
}
