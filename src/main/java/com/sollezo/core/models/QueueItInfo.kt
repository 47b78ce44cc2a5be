/*
 * Parcelable value of three strings; @Parcelize generates its parceling code.
 */
package com.sollezo.core.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QueueItInfo(
    val room_id: String,
    val layout_name: String,
    val lang: String
) : Parcelable
