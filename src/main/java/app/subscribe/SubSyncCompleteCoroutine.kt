/*
 * Collects the subscription service's sync-complete stream and decides, on each emission, whether
 * the subscribe screen should close or show an error. View-model flags pick the branch in priority
 * order. A restore followed by a successful sync navigates away. A pending receipt maps the
 * account's subscription type to an error popup. Otherwise, a valid non-promo subscription from a
 * non-Google provider closes the screen.
 */
package app.subscribe

import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.ui.subscribe.ScreenType as SubscriptionScreenType
import com.jalromex.sleepstories.data.model.network.SubscriptionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui.components.Resource
import timber.log.Timber

suspend fun subSyncCompleteCoroutine(viewModel: SubscribeViewModel) {
    val flow = viewModel.subscriptionServiceManager.subSyncCompleteFlow

    flow.collect(SubSyncCompleteCollector(viewModel))
}

internal class SubSyncCompleteCollector(private val viewModel: SubscribeViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val newState = value
        viewModel.apply {
            Timber.tag(logTag)
            Timber.d("Sub sync complete flow collected")

            // isRestoring is cleared before navigating, so a later successful emission cannot
            // navigate a second time; a non-success result while restoring falls through to the
            // checks below.
            if (isRestoring && newState is Resource.Success) {
                isRestoring = false
                Timber.tag(logTag)
                Timber.i("Receipt Uploaded, all good")
                if (entryPoint == SubscriptionScreenType.ONBOARDING) {
                    onboardingNavigator.navigateToAfterOnboardingScreen()
                } else {
                    activityHolder.closeActivity()
                }
            } else if (hasPendingReceipt) {
                // Never-subscribed and already-redeemed receipts get their own popups; any other
                // type, including a null subscription, shows the expired error only when the
                // account subscription is not valid.
                when (accountManager.account.subscription?.type) {
                    SubscriptionType.NEVER_SUBSCRIBED -> {
                        mutableUiState.update { state ->
                            state.copy(showNoSubscriptionError = true)
                        }
                    }
                    SubscriptionType.INVALID_ALREADY_REDEEMED -> {
                        mutableUiState.update { state ->
                            state.copy(showReceiptUseError = true)
                        }
                    }
                    else -> {
                        if (!accountManager.isAccountSubscriptionValid) {
                            mutableUiState.update { state ->
                                state.copy(showExpiredError = true)
                            }
                        }
                    }
                }
                // Loading ends and the receipt flag is cleared whichever popup, if any, was shown.
                setLoading(false)
                hasPendingReceipt = false
            } else if (accountManager.isAccountSubscriptionValid && accountManager.account.subscription?.type != SubscriptionType.PROMO) {
                // A valid Google-provided subscription leaves the screen open; other providers
                // close it, and the popup flag is set only outside onboarding.
                if (accountManager.account.subscription?.provider != PlatformTypeEnum.GOOGLE) {
                    setLoading(false)
                    Timber.tag(logTag)
                    Timber.d("Sub sync complete - found active subscription, abort subscribe screen")
                    if (entryPoint != SubscriptionScreenType.ONBOARDING) {
                        mutableUiState.update { state ->
                            state.copy(
                                shouldShowPopupUi = true
                            )
                        }
                    }
                    onCloseRequested()
                }
            }
        }
    }
}
