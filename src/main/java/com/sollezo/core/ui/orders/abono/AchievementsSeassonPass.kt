package com.sollezo.core.ui.orders.abono

import java.io.Serializable

/** The season pass whose rankings are shown: its name and its holder's. */
data class AchievementsSeassonPass(val seassonPassName: String, val holderName: String) : Serializable
