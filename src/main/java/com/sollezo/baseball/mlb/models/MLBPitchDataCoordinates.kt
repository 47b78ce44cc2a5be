/*
 * Groups fifteen nullable Float fields that all default to null.
 */
package com.sollezo.baseball.mlb.models

/**
 * Because every parameter has a default, MLBPitchDataCoordinates() with no arguments yields all
 * nulls, and callers can name just the fields they have.
 */
data class MLBPitchDataCoordinates(
    val aX: Float? = null,
    val aY: Float? = null,
    val aZ: Float? = null,
    val pX: Float? = null,
    val pZ: Float? = null,
    val pfxX: Float? = null,
    val pfxZ: Float? = null,
    val vX0: Float? = null,
    val vY0: Float? = null,
    val vZ0: Float? = null,
    val x: Float? = null,
    val x0: Float? = null,
    val y: Float? = null,
    val y0: Float? = null,
    val z0: Float? = null
)
