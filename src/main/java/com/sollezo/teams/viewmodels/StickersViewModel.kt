/*
 * Tracks a shop-info toggle and the sticker list for one team. toggleShopInfo alternates the state
 * between ENABLED and DISABLED, and stickers stays unset until the fetch in getTeamStickers
 * returns.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.teams.datasources.SollezoTeamDataSource
import com.sollezo.teams.models.TeamSticker
import kotlinx.coroutines.launch

class StickersViewModel(private val teamId: String, private val dataSource: SollezoTeamDataSource) : ViewModel() {

    private val _shopInfoState: MutableLiveData<ShopInfoState> = MutableLiveData()
    private val _stickers: MutableLiveData<List<TeamSticker>> = MutableLiveData()

    val shopInfoState: LiveData<ShopInfoState> get() = _shopInfoState
    val stickers: LiveData<List<TeamSticker>> get() = _stickers

    init {
        // The value is still null at this point, so the first state becomes DISABLED.
        toggleShopInfo()
    }

    fun toggleShopInfo() {
        _shopInfoState.value =
            when(_shopInfoState.value) {
                ShopInfoState.ENABLED -> ShopInfoState.DISABLED
                ShopInfoState.DISABLED -> ShopInfoState.ENABLED
                // Reached only by the first toggle, the one called from init.
                null -> ShopInfoState.DISABLED
            }
    }

    fun getTeamStickers() {
        viewModelScope.launch {
            _stickers.value = dataSource.getStickers(teamId)
        }
    }
}
