/*
 * Carries the platform, subscription id and latest token for a duplicate-subscription check; all
 * three fields are mutable.
 */
package com.jalromex.sleepstories.data.account

data class CheckDuplicatedSubscriptionRequest(var platform: String, var subscriptionId: String, var latestToken: String)
