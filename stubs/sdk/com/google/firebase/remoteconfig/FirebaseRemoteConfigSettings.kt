// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig.kt): accepted, not applied.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
            @JvmName("minimumFetchInterval") set

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings()
    }
}
