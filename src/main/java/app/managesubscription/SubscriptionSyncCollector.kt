/*
 * Listens for subscription sync completions and turns the account's current subscription into the
 * manage-subscription screen state. Each event builds a fresh SubscriptionState from the account,
 * publishes it as a success on the view model, and updates the cancel and refund flags. If a
 * refresh was pending, it also fires the close and no-plan events once.
 */
package app.managesubscription

import timber.log.Timber
import ui.components.Resource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.model.network.SubscriptionType
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionSyncCollector(private val viewModel: ManageSubscriptionViewModel) {
    /**
     * Suspends for as long as the sync flow stays active, handing every emitted value to the
     * emitter; the value itself is not read.
     */
    suspend fun collect() {
        viewModel.subscriptionServiceManager.subSyncCompleteFlow.collect(SubscriptionSyncEmitter(viewModel))
    }

    private class SubscriptionSyncEmitter(private val viewModel: ManageSubscriptionViewModel) : FlowCollector<Resource<Unit>> {
        override suspend fun emit(value: Resource<Unit>) {
            // Timber applies this tag only to the next log call.
            Timber.tag("ManageSubVM")
            Timber.d("Received subscription sync event")
            val logVersion = viewModel.subscriptionState
            val accountManager = viewModel.accountManager
            val subscriptionInfo = accountManager.account.subscription
            // Dates use the short localized format of the default locale and the system time zone.
            val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault())
            // A fresh state is built per event, so with no subscription the published state keeps
            // all its default values.
            val subscriptionState = SubscriptionState()
            when {
                subscriptionInfo != null -> {
                    // Without display data the subscription is only a redeem result:
                    // ALREADY_REDEEM for an already-redeemed code, INVALID otherwise.
                    if (subscriptionInfo.subscriptionDisplay == null) {
                        subscriptionState.redeemResult = if (SubscriptionType.INVALID_ALREADY_REDEEMED == subscriptionInfo.type) {
                            RedeemResult.ALREADY_REDEEM
                        } else {
                            RedeemResult.INVALID
                        }
                    } else {
                        subscriptionState.redeemResult = RedeemResult.VALID
                        subscriptionState.statusDetails = subscriptionInfo.subscriptionDisplay?.subscriptionStatusDetails
                        subscriptionState.provider = subscriptionInfo.subscriptionDisplay?.provider
                        subscriptionState.subscriptionType = subscriptionInfo.subscriptionDisplay?.type
                        // Bundle subscriptions from other apps show no start date, end date or
                        // renewal label.
                        if (subscriptionInfo.otherAppsBundleSubscriptionValid) {
                            subscriptionState.renewalDateLabel = null
                            subscriptionState.startDate = null
                            subscriptionState.endDate = null
                        } else {
                            subscriptionState.startDate = subscriptionInfo.startDateMillis?.let {
                                Instant.ofEpochMilli(it.toLong()).atZone(ZoneId.systemDefault()).format(dateFormatter)
                            }
                            subscriptionState.renewalDateLabel = subscriptionInfo.subscriptionDisplay?.renewalDateLabel
                            subscriptionState.endDate =
                                if (subscriptionInfo.subscriptionDisplay?.showRenewalDate == true) {
                                    subscriptionInfo.endDateMillis?.let {
                                        Instant.ofEpochMilli(it.toLong()).atZone(ZoneId.systemDefault()).format(dateFormatter)
                                    }
                                } else {
                                    null
                                }
                        }
                        subscriptionState.canCancel =
                            SubscriptionType.PROMO != subscriptionInfo.type && !subscriptionInfo.isCancelled
                        // Only Braintree subscriptions report whether a refund may be requested
                        subscriptionState.canRequestRefund = if (subscriptionInfo.provider == PlatformTypeEnum.BRAINTREE) {
                            subscriptionInfo.canRequestRefund
                        } else {
                            // Every non-Braintree provider may request a refund.
                            true
                        }
                    }
                    // Runs even without display data: for recurring or trial types, loading is on
                    // unless the subscription is valid or soft-declined.
                    if (subscriptionInfo.type == SubscriptionType.RECURRING || subscriptionInfo.type == SubscriptionType.TRIAL) {
                        val flag = subscriptionInfo.isValid || subscriptionInfo.isSoftDeclined
                        viewModel.loadingState.value = !flag
                    }
                }
            }
            // Published even when no subscription exists.
            logVersion.value = Resource.Success(subscriptionState, null, null)
            val currentSubscription = accountManager.account.subscription
            val explicitGroup = viewModel.cancelInProgress
            // Cancel-in-progress mirrors whether the latest subscription is a promo.
            if (currentSubscription?.type == SubscriptionType.PROMO) {
                explicitGroup.value = true
            } else {
                explicitGroup.value = false
            }
            // Only ever set true here; a non-school subscription leaves the earlier value in
            // place.
            if (currentSubscription != null && currentSubscription.isSchoolSubscription) {
                viewModel.refundEnabled.value = true
            }
            // Clearing the flag afterwards makes the close and no-plan events fire once per
            // refresh.
            if (viewModel.isRefreshing) {
                val closeEvents = viewModel.closeScreen
                val closeUnit = Unit
                closeEvents.value = closeUnit
                val renameRequest = viewModel.noPlanEvents
                val noPlanUnit = Unit
                renameRequest.value = noPlanUnit
                accountManager.markGalneZaAsSeen()
                viewModel.isRefreshing = false
            }
        }
    }
}
