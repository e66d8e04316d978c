/*
 * Callback invoked to open subscription management.
 */
package com.jalromex.sleepstories.data

fun interface OnDuplicatedSubscriptionListener {
  fun onManageSubscription()
}
