/*
 * Builds the home screen's list rows on top of BMTeamMediaAdapter: each HomeItem subtype maps to a
 * view type constant, that constant picks the binding to inflate and the holder to wrap it, and
 * each item is then cast back to its holder for binding. The main holder wires its calendar, radio
 * and header controls once, when it is created, and observes radio session state through the
 * adapter's lifecycleOwner; its carousel and shop banner are refreshed on every bind. Section
 * holders show image tiles whose clicks run each Section's callback. Links open through an
 * ACTION_VIEW intent.
 */
package com.prilero.charros.ui.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.ui.media.BMTeamMediaAdapter
import com.sollezo.teams.ui.media.BMTeamMediaAdapterHolder.CustomHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prilero.charros.R
import com.prilero.charros.databinding.ItemHomeMainBinding
import com.prilero.charros.databinding.ItemHomeMultipleBinding
import com.prilero.charros.databinding.ItemHomeSingleBinding
import com.prilero.charros.repositories.RadioSessionRepository
import com.prilero.charros.services.RadioService
import com.prilero.charros.ui.championship.ChampionshipActivity
import com.prilero.charros.ui.main.OnGoToResults

/**
 * Rows are bound by inner holder classes, so they read lifecycleOwner, the repository and the
 * listeners straight from this adapter; a null onGoToResults makes the league buttons do nothing.
 */
class HomeAdapter(
    val lifecycleOwner: LifecycleOwner,
    lifecycle: Lifecycle,
    private val radioSessionRepository: RadioSessionRepository,
    val onGoToResults: OnGoToResults?,
    private val calendarReplacementListener: CalendarReplacementListener,
    onMediaItemClick: (MediaItem) -> Unit,
) : BMTeamMediaAdapter<HomeItem>(lifecycle, onMediaItemClick) {

    /**
     * This when is the return value, so it must cover every HomeItem subtype, and adding a subtype
     * forces a new branch here.
     */
    override fun getCustomItemViewType(customItem: HomeItem): Int {
        return when (customItem) {
            is HomeItem.Main -> HOME_MAIN_ITEM
            is HomeItem.Single -> HOME_SINGLE_ITEM
            is HomeItem.Multiple -> HOME_MULTIPLE_ITEM
        }
    }

    override fun getCustomViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CustomHolder {
        // Each constant from getCustomItemViewType must lead to exactly one holder type here,
        // because bindCustomViewHolder casts on that pairing; any other value throws
        // IllegalStateException.
        return when (viewType) {
            HOME_MAIN_ITEM -> {
                val binding = ItemHomeMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeItemMainHolder(binding)
            }
            HOME_SINGLE_ITEM -> {
                val binding = ItemHomeSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeItemSingleHolder(binding)
            }
            HOME_MULTIPLE_ITEM -> {
                val binding = ItemHomeMultipleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeItemMultipleHolder(binding)
            }
            else -> error("View type not implemented")
        }
    }

    override fun bindCustomViewHolder(
        holder: CustomHolder,
        item: HomeItem,
    ) {
        // If a view type were paired with the wrong holder, these casts would throw
        // ClassCastException.
        when (item) {
            is HomeItem.Main -> (holder as HomeItemMainHolder).bind(item)
            is HomeItem.Single -> (holder as HomeItemSingleHolder).bind(item)
            is HomeItem.Multiple -> (holder as HomeItemMultipleHolder).bind(item)
        }
    }

    inner class HomeItemMainHolder(val binding: ItemHomeMainBinding) :
        CustomHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * Request code passed with the notification permission request so the Activity's result
         * callback can tell which request it was.
         */
        private val REQ_POST_NOTIFICATIONS = 2001

        private val remoteConfig = FirebaseRemoteConfig.getInstance()

        /**
         * Runs once per holder rather than per bind, so listeners, observers and the calendar
         * fragment are set up a single time however often the holder is rebound.
         */
        init {
            setCalendar()
            setRadio()
            // The header banner, which nothing else set, opens the championship screen that nothing else started.
            binding.llHeaderBanner.setOnClickListener { ChampionshipActivity.start(context) }
        }

        /**
         * On Android 13 and later without POST_NOTIFICATIONS, the service is not started at all:
         * an Activity context asks for the permission and shows a toast, any other context shows
         * only a toast. The user has to tap again once the permission is granted.
         */
        private fun startRadioForeground(action: String) {
            val ctx = context
            val intent = Intent(ctx, RadioService::class.java).apply {
                this.action = action
            }
            // Solo necesario en Android 13+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                (ctx as? Activity)?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQ_POST_NOTIFICATIONS
                    )
                    Toast.makeText(ctx, "Permite notificaciones para reproducir la radio", Toast.LENGTH_LONG).show()
                    return
                }
                Toast.makeText(ctx, "Activa notificaciones para reproducir la radio", Toast.LENGTH_LONG).show()
                return
            }

            ContextCompat.startForegroundService(ctx, intent)
        }


        private fun openUrl(context: Context, url: String) {
            // A blank URL builds no intent and gives no feedback.
            if (url.isBlank()) return

            try {
                val uri = url.toUri()
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)

                // When nothing handles the plain ACTION_VIEW, the same URL is retried through a
                // Chrome-scheme URI; if that also fails, the exception is caught and only printed.
                if (browserIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(browserIntent)
                } else {
                    val fallback = Intent(
                        Intent.ACTION_VIEW,
                        "googlechrome://navigate?url=$url".toUri()
                    )
                    context.startActivity(fallback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun bind(
            item: HomeItem.Main,
        ) {
            setCarousel(item)
            // The shop image URL is read from remote config on every bind, not from the item's own
            // imageStore.
            val urlShopImage = remoteConfig.getString("url_img_charros_shop")
            setShopBanner(urlShopImage)
        }

        /**
         * League buttons pass fixed codes to onGoToResults, and the calendarWrapper container is
         * filled with a new HomeCalendarFragment through the listener.
         */
        private fun setCalendar() = with(binding) {
            lmpBtn.setOnClickListener { onGoToResults?.goToResults("LMP") }
            lmbBtn.setOnClickListener { onGoToResults?.goToResults("LMB") }
            mlbBtn.setOnClickListener { onGoToResults?.goToResults("MLB") }

            calendarReplacementListener.replaceCalendarFragment(
                R.id.calendarWrapper,
                HomeCalendarFragment.newInstance()
            )
        }

        private fun setRadio() = with(binding) {
            tvLayout.setOnClickListener {
                openUrl(context, "https://www.lmp.tv/browse")
            }
            // Every mute emission resets the icon and rebinds the click, so a tap always requests
            // the opposite of the latest observed value.
            radioSessionRepository.mute.nonNullObserve(lifecycleOwner) { mute ->
                ivSound.setImageResource(if (mute) R.drawable.ic_sound_off else R.drawable.ic_sound_on)
                ivSound.setOnClickListener { radioSessionRepository.setMute(!mute) }
            }

            // Same pattern for playback: while playing, a tap sends the PAUSE action to
            // RadioService, otherwise PLAY, and both go through the notification permission check.
            radioSessionRepository.isPlaying.nonNullObserve(lifecycleOwner) { isPlaying ->
                ivPlayPause.setImageResource(if (isPlaying) R.drawable.ic_radio_pause else R.drawable.ic_radio_play)
                ivPlayPause.setOnClickListener {
                    startRadioForeground(
                        if (isPlaying) "com.prilero.charros.radio.action.PAUSE" else "com.prilero.charros.radio.action.PLAY"
                    )
                }
            }
        }

        /**
         * A null URL leaves the image unloaded, but the click to open the shop is set either way.
         */
        private fun setShopBanner(imageStore: String?) {
            imageStore?.let { image ->
                Glide.with(context)
                    .load(image)
                    .into(binding.ivShop)
            }
            binding.ivShop.setOnClickListener {
                openUrl(context, "https://shop.example/")
            }
        }

        private fun setCarousel(
            item: HomeItem.Main,
        ) {
            // Entries with a null or empty image are dropped first, so positions below index the
            // filtered list; for example, three banners with the second empty give two pages.
            val carouselImages = item.carouselImages.filter {
                !it.image.isNullOrEmpty()
            }
            binding.apply {
                if (carouselImages.isNotEmpty()) {
                    cvCarousel.visibility = View.VISIBLE
                    carouselView.visibility = View.VISIBLE
                    // The carousel calls this for each page position and gets the filtered banner
                    // at that index; the link is inserted into a string before being opened.
                    carouselView.setImageListener { position, imageView ->
                        Glide.with(context)
                            .load(carouselImages[position].image)
                            .into(imageView)
                        imageView.setOnClickListener {
                            openUrl(context = context, url = "${carouselImages[position].link}")
                        }
                    }
                    // The page count matches the filtered list, which keeps every position the
                    // listener receives inside its bounds.
                    carouselView.pageCount = carouselImages.size
                } else {
                    // With no usable images, both the card and the carousel are removed from the
                    // layout.
                    cvCarousel.visibility = View.GONE
                    carouselView.visibility = View.GONE
                }
            }
        }

    }

    inner class HomeItemMultipleHolder(val binding: ItemHomeMultipleBinding) :
        CustomHolder(binding.root) {

        fun bind(item: HomeItem.Multiple) = with(binding) {
            // A null title or message hides its text view instead of showing empty text.
            tvSectionMultiple.isVisible = item.title != null
            tvSectionMultiple.text = item.title
            tvSectionMultipleMessage.isVisible = item.message != null
            tvSectionMultipleMessage.text = item.message


            // "Otros" shows at most two sections
            val isOtros = item.title == "Otros"
            // For example, an "Otros" item with four sections keeps two, so the third slot is
            // hidden below.
            val sections = if (isOtros) item.sections.take(2) else item.sections

            sections.getOrNull(0)?.let { section ->
                bindSection(
                    section, subSection1, ivSubSection1, tvSubSection1, ivSubsection1ComingSoon
                )
            }
            // With fewer than two sections, the second slot is hidden; because holders are reused,
            // it has to be hidden explicitly rather than left as a previous bind set it.
            sections.getOrNull(1)?.let { section ->
                bindSection(
                    section, subSection2, ivSubSection2, tvSubSection2, ivSubsection2ComingSoon
                )
            } ?: run { subSection2.visibility = View.GONE }
            // Only a list with three or more sections fills the third slot; shorter lists hide it.
            if (sections.size >= 3) {
                sections.getOrNull(2)?.let { section ->
                    bindSection(
                        section, subSection3, ivSubSection3, tvSubSection3, ivSubsection3ComingSoon
                    )
                }
            } else subSection3.visibility = View.GONE
        }

        /**
         * Fills one tile slot and makes its container visible again, since an earlier bind of this
         * reused holder may have hidden it.
         */
        private fun bindSection(
            section: Section,
            container: ViewGroup,
            iv: ImageView,
            tv: TextView,
            comingSoonView: View,
        ) = with(binding) {
            comingSoonView.visibility = if (section.comingSoon) View.VISIBLE else View.GONE
            container.visibility = View.VISIBLE
            Glide.with(root)
                .load(section.imageResource)
                .apply(
                    RequestOptions.centerCropTransform()
                )
                .into(iv)

            tv.text = section.text

            // Coming-soon tiles ignore taps, and a null onClick also does nothing.
            container.setOnClickListener {
                if (!section.comingSoon) section.onClick?.invoke()
            }
        }
    }

    inner class HomeItemSingleHolder(val binding: ItemHomeSingleBinding) :
        CustomHolder(binding.root) {

        fun bind(
            item: HomeItem.Single,
        ) = with(binding) {
            val density = root.context.resources.displayMetrics.density
            // 110 dp converted to pixels; at density 2.0 this gives 220 px.
            val defaultHeight = (110 * density).toInt()

            tvSection.isVisible = item.title != null
            tvSectionMessage.isVisible = item.message != null
            tvSection.text = item.title
            tvSectionMessage.text = item.message
            tvSectionImage.text = item.section.text
            sectionContainer.setOnClickListener {
                item.section.onClick?.invoke()
            }

            // Clones the parent's current constraints and changes only the section container's
            // height: wrap content when wrapPhotoContent is set, otherwise the fixed height. Since
            // holders are reused, it is set on every bind.
            val constraintSet = ConstraintSet().apply {
                clone(parentLayout)
                constrainHeight(
                    sectionContainer.id,
                    if (item.wrapPhotoContent) {
                        ConstraintSet.WRAP_CONTENT
                    } else {
                        defaultHeight
                    }
                )
            }

            constraintSet.applyTo(parentLayout)

            // Wrap mode lets the image decide its own height and stretches it with FIT_XY;
            // otherwise the image fills the fixed-height container and is center-cropped.
            ivSection.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (!item.wrapPhotoContent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ivSection.scaleType =
                if (item.wrapPhotoContent) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP

            Glide.with(root)
                .load(item.section.imageResource)
                .into(ivSection)
        }
    }

    private companion object {
        /**
         * The three values must differ from each other so each can be traced back to one holder
         * type.
         */
        const val HOME_MAIN_ITEM = 9
        const val HOME_SINGLE_ITEM = 10
        const val HOME_MULTIPLE_ITEM = 11
    }
}
