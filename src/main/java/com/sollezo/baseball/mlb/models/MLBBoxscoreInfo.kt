/*
 * Titled group of boxscore info fields, Java-Serializable like its fields.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBBoxscoreInfo(
    val title: String,
    val fieldList: List<MLBBoxscoreInfoField>
) : Serializable
