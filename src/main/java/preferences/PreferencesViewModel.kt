package preferences

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import ui.components.LiveEvent

/**
 * Backs the parental gate: holds the address to open once the gate is passed and the events that
 * open it or close the gate.
 */
class PreferencesViewModel(val analytics: ServiceLocator) : ViewModel() {
    var extraUri: Uri? = null
    val navigateToWebView = LiveEvent<Uri?>()
    val closeParentalGate = LiveEvent<Unit>()
    val closeParentalGateFail = LiveEvent<Unit>()
}
