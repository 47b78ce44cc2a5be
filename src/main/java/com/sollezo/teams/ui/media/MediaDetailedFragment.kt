/*
 * Shows one media item in detail: its title, HTML content, date, a source icon with a publisher
 * label and its image, plus a list of related items and an ad image. The fragment observes the
 * shared detail view model's current item and related list. Tapping a related item makes it the
 * current item, so the same observer redraws the screen in place. The binding exists only between
 * onCreateView and onDestroyView, and observers are tied to viewLifecycleOwner so they stop with
 * the view. Once the view is ready, it requests the ad and then asks for related media.
 */
package com.sollezo.teams.ui.media

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.R
import com.sollezo.teams.databinding.FragmentMediaDetailedBinding
import com.sollezo.teams.extensions.resolveTwitter
import com.sollezo.teams.viewmodels.MediaDetailedViewModel
import com.sollezo.teams.viewmodels.MediaViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaDetailedFragment : Fragment() {

    companion object {
        const val ARG_MEDIA_ITEM = "MEDIA_ITEM"

        @JvmStatic
        fun newInstance() =
                MediaDetailedFragment()
    }

    private var _binding: FragmentMediaDetailedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    private val mediaViewModel: MediaViewModel by viewModel()
    /**
     * Koin's sharedViewModel takes this from the host activity, so other fragments there see the
     * same current item; mediaViewModel is scoped to this fragment alone.
     */
    private val mediaDetailedViewModel: MediaDetailedViewModel by sharedViewModel()

    /**
     * Built once per fragment instance and reused if the view is recreated. A click only updates
     * the view model, and the observer below does the redrawing.
     */
    private val relatedMediaAdapter: RelatedMediaAdapter by lazy {
        RelatedMediaAdapter { media -> mediaDetailedViewModel.setMediaItem(media) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMediaDetailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRelatedMedia.adapter = relatedMediaAdapter

        mediaDetailedViewModel.currentMediaItem.nonNullObserve(viewLifecycleOwner) { media ->

            // Every item shows its texts: they were set only when it had an image, so a text-only item kept the
            // texts of the one shown before.
            run {
                binding.tvTitle.text = media.title
                // A null content sets null text, which clears whatever the previous item showed.
                binding.tvContent.text = media.content?.let { content ->
                    HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                // A missing date shows an empty string while the view stays visible.
                binding.tvDate.text = media.date?.formatISODate("dd/MM/yyyy") ?: ""
                binding.tvDate.visibility = View.VISIBLE

                // A null source, or a string matching no branch, leaves the icon and publisher
                // untouched here.
                media.source?.let { source ->
                    when (source) {
                        "INSTAGRAM" -> {
                            binding.ivMediaSource.setImageResource(R.drawable.ic_instagram)
                            binding.tvPublisher.text = getString(R.string.instagram)
                        }
                        "SOLLEZO" -> {
                            binding.ivMediaSource.setImageResource(R.drawable.ic_news)
                            binding.tvPublisher.text = getString(R.string.news_single)
                        }
                        "YOUTUBE" -> {
                            binding.ivMediaSource.setImageResource(R.drawable.ic_youtube)
                            binding.tvPublisher.text = getString(R.string.youtube)
                        }
                        "TWITTER" -> {
                            binding.ivMediaSource.setImageResource(R.drawable.ic_twitter)
                            binding.tvPublisher.text = getString(R.string.twitter)
                            // Replaces the HTML text set above with the raw content run through
                            // resolveTwitter. LinkMovementMethod lets clickable spans in that text
                            // respond to taps.
                            media.content?.let {
                                binding.tvContent.text = SpannableString(it).resolveTwitter(
                                        requireContext()
                                )
                                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                            }
                        }
                        "OTHER" -> {
                            binding.ivMediaSource.setImageResource(R.drawable.ic_ad)
                            binding.tvPublisher.text = getString(R.string.news_single)
                        }
                        "FACEBOOK" -> {
                            binding.ivMediaSource.setImageResource(R.drawable.ic_facebook_box)
                            binding.tvPublisher.text = getString(R.string.facebook)
                        }
                    }
                }
            }
            // Sits outside run, so the image is requested for every item that arrives.
            Glide.with(this@MediaDetailedFragment)
                    .load(media.image)
                    .into(binding.ivMedia)
        }

        mediaDetailedViewModel.relatedNews.nonNullObserve(viewLifecycleOwner) { media ->
            relatedMediaAdapter.setRelatedMedia(media)
        }

        // Only a non-null response is loaded into the ad view; `this` here is the fragment.
        mediaViewModel.getAd { status ->
            status.response?.let {
                Glide.with(this)
                        .load(it.image)
                        .into(binding.ivAd)
            }
        }
        // Called after the relatedNews observer is registered, so its result reaches the adapter.
        mediaDetailedViewModel.getRelatedMedia()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }
}
