/*
 * Abstracts where the single subscription popup trigger config is stored, read back and replaced.
 */
package com.jalromex.sleepstories.data.subscription

import com.jalromex.sleepstories.domain.subscription.SubscriptionPopupTrigger

interface SubscriptionPopupTriggerDataSource {
    fun getTriggerConfig(): SubscriptionPopupTrigger?
    fun saveTrigger(subscriptionPopupTrigger: SubscriptionPopupTrigger)
}
