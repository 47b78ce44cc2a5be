/*
 * Holds shared constants; 60 * 60 gives a 3600-second fetch interval.
 */
package com.sollezo.baseball.extensions

object BMConfig {
    const val DEFAULT_REMOTE_CONFIG_FETCH_INTERVAL: Long = 60 * 60
}
