package app.promo

import android.view.View
import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.ApiError
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.domain.account.PromoCodeType
import com.jalromex.sleepstories.domain.account.toPromoCode
import ui.components.LiveEvent
import ui.components.Resource

/**
 * The view model of the promo-code screen (EnterPromoActivity, layout_enter_promo, bound by
 * PromoBinding). Koin builds it from the AccountRepository, ServiceLocator, AccountManager and
 * PromoCodeRepository (PromoCodeViewModelDefinition, where it is named PromoCodeViewModel).
 */
class FavoritesRepository2(
    val accountRepository: AccountRepository,
    val serviceLocator: ServiceLocator,
    val accountManager: AccountManager,
    val promoCodeRepository: PromoCodeRepository,
) : ViewModel() {

    /** The code entered on the screen; the redeem button does nothing while it is null. */
    var couponCode: String? = null

    /** Whether the screen was opened from a link. */
    var isDeeplink: Boolean = false

    /** The text shown for a refused code the server gives no message for. */
    var generalError: String = ""

    /** The redeem tap; the screen shows its loading dialog and turns the button off. */
    val redeemClicked = LiveEvent<Unit>()

    /** The view that was tapped around the code field; the screen hides the keyboard. */
    val codeCopied = LiveEvent<View?>()

    val closeClicked = LiveEvent<Unit>()

    /** Whether the redeem button is on: a code longer than five characters. */
    val applyEnabled = LiveEvent<Boolean>()

    /** The server's message for a code it refused. */
    val promoErrorEvent = LiveEvent<String>()

    /** A code the server redirects elsewhere: its message and address. */
    val apiErrorEvent = LiveEvent<ApiError>()

    /** An offer code: the subscription screen type whose plans the paywall shows. */
    val promoNavigationEvent = LiveEvent<String>()

    /** A free-access code redeemed; the account holds the subscription it gave. */
    val inAppResultEvent = LiveEvent<Unit>()

    fun start(isDeeplink: Boolean, generalError: String) {
        this.isDeeplink = isDeeplink
        this.generalError = generalError
    }

    /** Each edit of the code field. */
    fun onPromoCodeChanged(text: String) {
        couponCode = text
        // A code can only be applied once it is longer than five characters
        applyEnabled.value = text.length > 5
    }

    /**
     * The server first names the code's kind (as the paywall's PromoCodeSubmitJob asks it): an
     * offer code opens the paywall with its plans, a free-access or referral code is redeemed.
     */
    suspend fun redeemPromoCode(code: String) {
        serviceLocator.platformRepository.onPromoRedeemStarted()
        when (val validation = accountRepository.validatePromoCode(code)) {
            is Resource.ContentError -> refused(validation.message)
            is Resource.Success -> validation.value?.let { response ->
                val promoCode = response.toPromoCode(code)
                when (promoCode.codeType) {
                    PromoCodeType.OFFER_CODE -> {
                        val screenType = promoCode.subscriptionScreenType
                        if (screenType != null) {
                            promoCodeRepository.saveValidatedPromoCode(code, response)
                            promoNavigationEvent.value = screenType
                        } else {
                            refused(null)
                        }
                    }
                    PromoCodeType.FREE_ACCESS_CODE, PromoCodeType.REFERRAL_CODE -> applyPromoCode(code)
                    else -> refused(null)
                }
            }
            else -> Unit
        }
    }

    private suspend fun applyPromoCode(code: String) {
        when (val result = accountRepository.applyPromoCode(code)) {
            is Resource.ContentError -> refused(result.message)
            is Resource.Success -> result.value?.let { redemption ->
                // The account holds the subscription the code gave before the screen hears of it.
                redemption.updatedSubscription?.let { accountManager.updateSubscription(it) }
                if (redemption.redirectUrl != null) {
                    apiErrorEvent.value = ApiError(redemption.redirectMessage, urlRedirect = redemption.redirectUrl)
                } else {
                    serviceLocator.platformRepository.onCodeRedeemed(code)
                    inAppResultEvent.value = Unit
                }
            }
            else -> Unit
        }
    }

    private fun refused(message: String?) {
        serviceLocator.platformRepository.onCodeRedeemFailed(message)
        promoErrorEvent.value = if (message.isNullOrEmpty()) generalError else message
    }
}
