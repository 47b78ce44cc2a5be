/*
 * Holds the playing and mute flags as LiveData and applies mute by changing the music stream
 * volume through AudioManager. Muting sets the volume to 0 and unmuting restores the saved level,
 * which starts as the volume read at construction. For example, at volume 7 a mute saves 7, a
 * second mute keeps 7, and an unmute sets 7 again. Both flags start false, and the setters assign
 * value directly, so callers must be on the main thread.
 */
package com.prilero.charros.repositories

import android.content.Context
import android.media.AudioManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class RadioSessionRepositoryImpl(
    context: Context
) : RadioSessionRepository {

    private val _isPlaying = MutableLiveData<Boolean>()
    override val isPlaying: LiveData<Boolean>
        get() = _isPlaying

    private val _mute = MutableLiveData<Boolean>()
    override val mute: LiveData<Boolean>
        get() = _mute

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Declared after audioManager because property initializers run in declaration order and this
     * one reads the stream through it.
     */
    private var lastMediaVolume = getCurrentMediaVolume()

    init {
        _isPlaying.value = false
        _mute.value = false
    }

    override fun setPlaying(playing: Boolean) {
        _isPlaying.value = playing
    }

    override fun setMute(mute: Boolean) {
        _mute.value = mute
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (mute) {
                // A mute saves the current volume only when it is not already 0.
                getCurrentMediaVolume().takeIf { it > 0 }?.let { lastMediaVolume = it }
                0
            } else {
                lastMediaVolume
            },
            AudioManager.FLAG_SHOW_UI
        )
    }

    private fun getCurrentMediaVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
}
