/*
 * Three distinct integer codes, 0 to 2, for duplicated-subscription dialog states.
 */
package com.jalromex.sleepstories.data.subscription

object DuplicatedSubscription {
    const val NO_DUPLICATED_SUBSCRIPTION = 0
    const val SHOW_DUPLICATED_SUBSCRIPTION_DIALOG = 1
    const val DUPLICATED_SUBSCRIPTION_DIALOG_ALREADY_SEEN = 2
}
