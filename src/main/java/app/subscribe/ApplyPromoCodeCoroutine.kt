/*
 * Redeems a promo code through the account repository and applies the outcome to the subscribe
 * view model's UI state, analytics and navigation. On success, any returned subscription is first
 * stored in the account manager. A redirect URL then counts as a failure; without one, the success
 * popup is flagged and the screen is left.
 */
package app.subscribe

import com.jalromex.sleepstories.ui.subscribe.ScreenType as SubscriptionScreenType
import kotlinx.coroutines.flow.update
import ui.components.Resource

suspend fun applyPromoCodeCoroutine(viewModel: SubscribeViewModel, code: String) {
    val newState = viewModel.accountRepository.applyPromoCode(code)
    when (newState) {
        is Resource.Success -> {
            // A success with null data updates nothing, so isApplyingPromoCode keeps whatever
            // value it had.
            newState.data?.let { promoCodeRedemption ->
                promoCodeRedemption.updatedSubscription.takeUnless { it == null }?.let { subscription ->
                    viewModel.accountManager.updateSubscription(subscription)
                }
                // A redirect URL sends the flow down the failure path, even though the
                // subscription was already stored just above.
                if (promoCodeRedemption.redirectUrl != null) {
                    viewModel.analyticsTracker.platformRepository.onCodeRedeemFailed("Promo code redirect url found during onboarding!")
                    ng.c_2.a().c(Throwable("Promo code redirect url found during onboarding!"))
                    viewModel.mutableUiState.update { state ->
                        state.copy(
                            isApplyingPromoCode = false,
                            showPromoErrorPopup = true
                        )
                    }
                } else {
                    viewModel.analyticsTracker.platformRepository.onCodeRedeemed(code)
                    viewModel.mutableUiState.update { state ->
                        state.copy(
                            isApplyingPromoCode = false,
                            shouldShowPromoSuccessPopup = true
                        )
                    }
                    if (viewModel.entryPoint == SubscriptionScreenType.ONBOARDING) {
                        viewModel.onboardingNavigator.navigateToAfterOnboardingScreen()
                    } else {
                        viewModel.activityHolder.closeActivity()
                    }
                }
            }
        }
        is Resource.ContentError -> {
            // Analytics gets an empty string when the message is null, while the UI state keeps
            // the null message.
            viewModel.analyticsTracker.platformRepository.onCodeRedeemFailed(newState.message ?: "")
            viewModel.mutableUiState.update { state ->
                state.copy(
                    isApplyingPromoCode = false,
                    purchaseError = newState.message
                )
            }
        }
        else -> {}
    }
}
