/*
 * Holds one upsell icon's image URL and its label, both required and non-null.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

data class UpsellIcon(val iconUrl: String, val label: String)
