/*
 * Groups four lists of records; Java serialization of it also requires MLBRecord and
 * MLBDivisionRecord to be Serializable.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBRecords(
    val splitRecords: List<MLBRecord>,
    val overallRecords: List<MLBRecord>,
    val expectedRecords: List<MLBRecord>,
    val divisionRecords: List<MLBDivisionRecord>
): Serializable
