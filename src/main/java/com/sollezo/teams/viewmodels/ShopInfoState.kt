package com.sollezo.teams.viewmodels

/**
 * The two values that StickersViewModel toggles between for shop info.
 */
enum class ShopInfoState { ENABLED, DISABLED }
