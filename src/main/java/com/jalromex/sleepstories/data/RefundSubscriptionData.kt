/*
 * Text and link shown for a subscription refund prompt.
 */
package com.jalromex.sleepstories.data

data class RefundSubscriptionData(
  val title: String,
  val body: String,
  val link: String,
  val actionTitle: String,
)
