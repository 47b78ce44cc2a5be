package com.prilero.charros.repositories

import androidx.lifecycle.LiveData

/**
 * Expone estado mínimo + pedimos métodos neutrales.
 * */
interface RadioSessionRepository {
    /**
     * Read-only state for observers; it changes only through the setters below.
     */
    val isPlaying: LiveData<Boolean>
    val mute: LiveData<Boolean>

    fun setPlaying(playing: Boolean)
    fun setMute(mute: Boolean)
}
