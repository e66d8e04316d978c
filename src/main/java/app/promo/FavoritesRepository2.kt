package app.promo

import android.view.View
import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.domain.account.PromoCodeRedemption
import ui.components.LiveEvent
import ui.components.Resource

/**
 * The view model of the promo-code screen (layout_enter_promo, bound by PromoBinding). Koin builds
 * it from the AccountRepository, ServiceLocator, AccountManager and PromoCodeRepository
 * (PromoCodeViewModelDefinition, where it is named PromoCodeViewModel).
 */
class FavoritesRepository2(
    val accountRepository: AccountRepository,
    val serviceLocator: ServiceLocator,
    val accountManager: AccountManager,
    val promoCodeRepository: PromoCodeRepository,
) : ViewModel() {

    /** The code entered on the screen; the redeem button does nothing while it is null. */
    var couponCode: String? = null

    val redeemClicked = LiveEvent<Unit>()

    /** The view that was tapped to copy the code. */
    val codeCopied = LiveEvent<View?>()

    val closeClicked = LiveEvent<Unit>()

    /** A code the server took, or the redirect it asks for instead (redirectUrl set). */
    val promoEvent = LiveEvent<PromoCodeRedemption>()

    /** The server's message for a code it refused. */
    val promoErrorEvent = LiveEvent<String>()

    suspend fun redeemPromoCode(code: String) {
        when (val result = accountRepository.applyPromoCode(code)) {
            is Resource.ContentError -> promoErrorEvent.value = result.message ?: ""
            is Resource.Success -> result.value?.let { redemption ->
                // The account holds the subscription the code gave before the screen hears of it.
                redemption.updatedSubscription?.let { accountManager.updateSubscription(it) }
                promoEvent.value = redemption
            }
            else -> Unit
        }
    }
}
