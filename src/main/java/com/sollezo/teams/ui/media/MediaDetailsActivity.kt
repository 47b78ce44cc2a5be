/*
 * Shows one media item: the item passed in the launching intent is given to the view model, and
 * once the model holds a non-null item, the detail fragment is put in the container with that same
 * item as its argument. The toolbar serves as the action bar with its title hidden, and its
 * navigation icon goes back. A single share entry sends the model's current item URL through the
 * system chooser.
 */
package com.sollezo.teams.ui.media

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.R
import com.sollezo.teams.databinding.ActivityMediaDetailsBinding
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.viewmodels.MediaDetailedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaDetailsActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {
	private lateinit var binding: ActivityMediaDetailsBinding
	/**
	 * Read under ARG_MEDIA_ITEM, the same key used for the fragment's argument below.
	 */
	private val mediaItem: MediaItem by argument(ARG_MEDIA_ITEM)

	private val mediaDetailedViewModel: MediaDetailedViewModel by viewModel()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityMediaDetailsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setSupportActionBar(binding.toolbar)

		supportActionBar?.setDisplayShowTitleEnabled(false)

		binding.toolbar.setNavigationOnClickListener { onBackPressed() }
		binding.toolbar.setOnMenuItemClickListener(this)

		// This is registered before setMediaItem below, so the value set there reaches it. Each
		// new value replaces the fragment instead of adding another.
		mediaDetailedViewModel.currentMediaItem.nonNullObserve(this) {
			supportFragmentManager.beginTransaction().apply {
				replace(
					R.id.mediaDetailedContainer,
					MediaDetailedFragment.newInstance().withArguments(ARG_MEDIA_ITEM to mediaItem),
				)
			}.commit()
		}

		mediaDetailedViewModel.setMediaItem(mediaItem)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		// Item id 0 is the id onMenuItemClick checks for. The white tint uses SRC_IN, so only the
		// icon's opaque pixels take the colour.
		menu?.add(0, 0, 0, "Compartir")?.apply {
			val shareIcon = ContextCompat.getDrawable(this@MediaDetailsActivity, R.drawable.ic_share)
			shareIcon?.let { DrawableCompat.setTint(it, Color.WHITE) }
			shareIcon?.let { DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN) }
			icon = shareIcon
			setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		}
		return super.onCreateOptionsMenu(menu)
	}

	override fun onMenuItemClick(item: MenuItem?): Boolean {
		// Returning false for any other id, or a null item, leaves the click to other handlers.
		if (item?.itemId != 0) return false
		shareMedia()
		return true
	}

	private fun shareMedia() {
		val shareIntent = Intent().apply {
			action = Intent.ACTION_SEND
			type = "text/plain"
			// The URL comes from the view model, not the launch argument. With no current item,
			// the text extra is null.
			val url = mediaDetailedViewModel.currentMediaItem.value?.url
			putExtra(Intent.EXTRA_TEXT, url)
		}
		startActivity(Intent.createChooser(shareIntent, null))
	}

	companion object {
		const val ARG_MEDIA_ITEM = "MEDIA_ITEM"
	}
}
