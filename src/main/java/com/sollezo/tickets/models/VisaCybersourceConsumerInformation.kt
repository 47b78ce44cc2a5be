/*
 * Immutable holder of a token, reference id and collection URL; billTo defaults to null.
 */
package com.sollezo.tickets.models

data class VisaCybersourceConsumerInformation(
  val accessToken: String,
  val referenceId: String,
  val deviceDataCollectionUrl: String,
  val billTo: VisaCybersourceBillTo? = null,
)
