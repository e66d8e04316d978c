/*
 * Holds display labels for a plan; every field, including trialLengthInDays, may be null.
 */
package com.jalromex.sleepstories.networking.restapi

class SubscriptionPlanLabels(
    val legals: String?,
    val trialLengthInDays: Int?,
    val tag: String?,
    val title: String?,
    val subtitle: String?
)
