package yf

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.data.model.ReferralPopupData
import ui.components.LiveEvent

/**
 * ReferralsActivity's view model (written from it, found nowhere): load() tells the activity which
 * start destination to show, the referrals page or the redeem page with the popup data it was
 * given.
 */
class ReferralViewModel : ViewModel() {
    private val _referralsEvent = LiveEvent<Unit>()
    val referralsEvent: LiveData<Unit> = _referralsEvent

    private val _redeemEvent = LiveEvent<ReferralPopupData?>()
    val redeemEvent: LiveData<ReferralPopupData?> = _redeemEvent

    private var referralPopupData: ReferralPopupData? = null
    private var initialScreen: ReferralScreen = ReferralScreen.REFERRALS

    fun setReferralPopupData(data: ReferralPopupData?) {
        referralPopupData = data
    }

    fun setInitialScreen(screen: ReferralScreen) {
        initialScreen = screen
    }

    fun load() {
        when (initialScreen) {
            ReferralScreen.REFERRALS -> _referralsEvent.value = Unit
            ReferralScreen.REDEEM -> _redeemEvent.value = referralPopupData
        }
    }
}
