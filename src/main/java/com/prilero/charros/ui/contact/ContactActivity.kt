/*
 * Shows a contact screen with a header image and a button that opens a fixed stadium location in
 * the maps app. The image URL comes from Firebase Remote Config, with a bundled drawable as the
 * fallback. Settings and defaults are set first, then the config is fetched and activated, and the
 * image is loaded only once that finishes.
 */
package com.prilero.charros.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.prilero.charros.R
import com.prilero.charros.databinding.ActivityContactBinding

class ContactActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val remoteConfig = Firebase.remoteConfig
        // Cached config values are reused for up to an hour (3600 s) before another fetch goes to
        // the network.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 })
        // The empty default makes getString return an empty string when the key is absent, which
        // ifBlank below maps to the bundled drawable.
        remoteConfig.setDefaultsAsync(mapOf("url_img_charros_contact" to ""))

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (isDestroyed) return@addOnCompleteListener
                // A failed fetch also yields an empty string, so the drawable shows; a URL that
                // fails to load falls back through error() to the same drawable.
                val url = if (task.isSuccessful) {
                    remoteConfig.getString("url_img_charros_contact")
                } else ""
                Glide.with(this)
                    .load(url.ifBlank { R.drawable.img_home_contact })
                    .apply(RequestOptions.centerCropTransform())
                    .error(R.drawable.img_home_contact)
                    .into(binding.ivContact)
            }

        binding.btnGoToMaps.setOnClickListener {
            val latitude = "20.727459"
            val longitude = "-103.381503"
            val label = "Estadio Charros"
            // The q part puts a pin labelled with the name at the coordinates.
            val uriString = "geo:$latitude,$longitude?q=$latitude,$longitude($label)"
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            // Setting the package sends the intent to the Google Maps app rather than to any app
            // that handles geo URIs.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }
}
