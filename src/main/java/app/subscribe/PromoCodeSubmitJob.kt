/*
 * Validates a promo code with the account repository and writes the result into the view model's
 * UI state and analytics. A content error is stored as the promo error. A successful response is
 * first saved, then turned into a promo code model and handled by its code type. Offer codes
 * switch the view model to the screen type they carry and reload its plans. Free-access and
 * referral codes are applied in a separate coroutine on the view model's scope.
 */
package app.subscribe

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.domain.account.PromoCodeType
import com.jalromex.sleepstories.domain.account.toPromoCode
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.components.Resource

class PromoCodeSubmitJob(
    private val viewModel: SubscribeViewModel,
    private val promoCode: String,
) {
    suspend fun submit() {
        val result = viewModel.accountRepository.validatePromoCode(promoCode)
        // Only a ContentError or a Success with a non-null value changes anything; any other
        // Resource, or a Success whose value is null, leaves the state and analytics untouched.
        when (result) {
            is Resource.ContentError -> {
                viewModel.mutableUiState.update {
                    it.copy(
                        promoCodeError = result.error,
                        promoCodeInvalid = false,
                        rentalMonthConfirmed = false,
                    )
                }
                viewModel.analyticsTracker.platformRepository.onCodeRedeemFailed(result.message)
            }

            is Resource.Success -> result.value?.let { response ->
                viewModel.promoCodeRepository.saveValidatedPromoCode(promoCode, response)
                // The code is saved before the type check, so it is stored for every code type,
                // including the types the else branch ignores.
                val promoCodeModel = response.toPromoCode(promoCode)
                when (promoCodeModel.codeType) {
                    PromoCodeType.OFFER_CODE -> {
                        val screenType = promoCodeModel.subscriptionScreenType
                        if (screenType != null) {
                            viewModel.mutableUiState.update {
                                it.copy(
                                    promoCodeError = null,
                                    promoCodeInvalid = false,
                                    promoSuccessful = true,
                                )
                            }
                            viewModel.analyticsTracker.platformRepository.onCodeRedeemed(promoCode)
                            // Must be set before fetchPlanData, which loads the plans of the
                            // screen type it holds.
                            viewModel.subscriptionScreenType = screenType
                            viewModel.fetchPlanData()
                        } else {
                            // An offer code without a screen type is reported as a failed
                            // redemption and marked invalid, with no error message set and no
                            // plans reloaded.
                            viewModel.analyticsTracker.platformRepository.onCodeRedeemFailed("No subscription screen type found in code validation response")
                            viewModel.mutableUiState.update {
                                it.copy(
                                    promoCodeError = null,
                                    promoCodeInvalid = true,
                                    purchaseErrorRetryable = false,
                                )
                            }
                        }
                    }

                    PromoCodeType.FREE_ACCESS_CODE, PromoCodeType.REFERRAL_CODE -> {
                        // The code is applied in a launched coroutine that is not awaited, so
                        // submit returns before the code is applied, and a failure in
                        // applyPromoCode does not reach submit's caller.
                        viewModel.viewModelScope.launch {
                            viewModel.accountRepository.applyPromoCode(promoCode)
                        }
                    }

                    else -> {
                        // No specific handling required for other promo code types here.
                    }
                }
            }

            else -> Unit
        }
    }
}
