package app.settings

import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import ui.components.LiveEvent

/**
 * Backs the contact screen: the sources it reads the subscription and device type from, and the
 * event that opens the support contact with (SKU, purchase id, device type).
 */
class SettingsStore(
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountManager,
    val deviceInfo: PlatformConfigDataSource,
) : ViewModel() {
    val contactEvent = LiveEvent<Triple<String, String, String>>()
}
