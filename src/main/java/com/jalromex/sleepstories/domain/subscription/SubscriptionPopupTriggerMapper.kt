/*
 * Maps a show-sub-screen trigger response onto SubscriptionPopupTrigger field by field; the file
 * annotation names the generated Java class SubscriptionPopupTriggerKt.
 */
@file:JvmName("SubscriptionPopupTriggerKt")

package com.jalromex.sleepstories.domain.subscription

import com.jalromex.sleepstories.networking.restapi.ShowSubScreenTriggerResponse

fun ShowSubScreenTriggerResponse.toSubscriptionPopupTrigger(): SubscriptionPopupTrigger {
    return SubscriptionPopupTrigger(
        showSubScreen = this.showSubScreen,
        subscriptionScreenType = this.subscriptionScreenType,
        nextTriggerTimeMillis = this.nextShowSubScreenTimeMillis
    )
}
