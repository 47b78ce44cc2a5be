// Stand-in for Firebase Remote Config (not served): no config service is reached. A value is the
// default the app sets, or, once fetchAndActivate has run, the value in the data file named by the
// system property "firebase.remoteconfig" (default stubs/sdk/remote_config.json). Without the file
// the fetch fails, as it does offline, and the defaults stay.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.io.File

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()

    /** The fetch interval does not apply: every fetch reads the file. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) { defaults.forEach { (key, value) -> this.defaults[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Reads the data file; the task's result tells whether the values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val file = File(System.getProperty("firebase.remoteconfig", "stubs/sdk/remote_config.json"))
        if (!file.isFile) return Tasks.forException(IllegalStateException("no remote config at $file"))
        val fetched = file.reader().use { Gson().fromJson(it, Map::class.java) }.entries
            .associate { (key, value) -> key.toString() to value.toString() }
        return synchronized(this) {
            val changed = fetched != activated
            activated.clear()
            activated.putAll(fetched)
            Tasks.forResult(changed)
        }
    }

    fun getString(key: String): String = synchronized(this) { activated[key] ?: defaults[key] ?: "" }

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
