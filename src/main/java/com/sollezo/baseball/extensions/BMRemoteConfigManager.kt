/*
 * Wraps a single, lazily built Firebase Remote Config instance. The first call to either method
 * creates it and applies the one-hour minimum fetch interval from BMConfig. fetchAndActivate then
 * reports success to a callback, and getBoolean reads the active values.
 */
package com.sollezo.baseball.extensions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object BMRemoteConfigManager {

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            // The Task returned by the settings call is not awaited, and apply hands back the
            // instance at once.
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(BMConfig.DEFAULT_REMOTE_CONFIG_FETCH_INTERVAL)
                .build())
        }
    }

    fun fetchAndActivate(onComplete: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { onComplete(it.isSuccessful) }
    }

    fun getBoolean(key: String) = remoteConfig.getBoolean(key)
}
