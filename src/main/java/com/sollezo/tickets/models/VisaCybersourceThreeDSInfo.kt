/*
 * Immutable holder of thirteen non-null String fields with no defaults, so every one must be
 * supplied; flags such as challengeRequired stay text rather than Boolean.
 */
package com.sollezo.tickets.models

data class VisaCybersourceThreeDSInfo(
  val accessToken: String,
  val acsTransactionId: String,
  val acsUrl: String,
  val authenticationTransactionId: String,
  val challengeRequired: String,
  val pareq: String,
  val specificationVersion: String,
  val stepUpUrl: String,
  val threeDSServerTransactionId: String,
  val veresEnrolled: String,
  val directoryServerTransactionId: String,
  val acsOperatorID: String,
  val acsReferenceNumber: String,
)
