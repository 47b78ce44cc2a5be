package com.prilero.charros.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel: ViewModel() {

    private val _section: MutableLiveData<MainScreen> = MutableLiveData()
    val section: LiveData<MainScreen> get() = _section

    init {
        setScreen(MainScreen.Home)
    }

    /** The screen shown: reading gives the current one, writing asks for another (see [setScreen]). */
    var screen: MainScreen
        get() = _section.value ?: MainScreen.Home
        @JvmName("changeScreen")
        set(value) = setScreen(value)

    fun setScreen(screen: MainScreen) {
        // Objects match themselves, so re-selecting a tab doesn't re-notify observers.
        if (screen != _section.value) {
            _section.value = screen
        }
    }
}
