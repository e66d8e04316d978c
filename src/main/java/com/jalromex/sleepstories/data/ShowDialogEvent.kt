/*
 * Sealed set of dialog and screen events a caller can emit, where None means no event and only
 * SubscriptionDaily carries data: an optional subscription plan override string.
 */
package com.jalromex.sleepstories.data

sealed class ShowDialogEvent {
    data object SubscriptionLinkedDialog : ShowDialogEvent()
    data object None : ShowDialogEvent()
    data object SignUpScreen: ShowDialogEvent()
    data class SubscriptionDaily(val subscriptionPlanOverride: String?) : ShowDialogEvent()
    data object GracePeriod : ShowDialogEvent()

    data object DuplicatedSubscription : ShowDialogEvent()

    data object SoftDeclined : ShowDialogEvent()
    data object GalneZa: ShowDialogEvent()
}
