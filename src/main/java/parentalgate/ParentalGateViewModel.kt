package parentalgate

import androidx.lifecycle.ViewModel
import ui.components.LiveEvent

/**
 * State of the parental gate on the main screen: each wrong answer is sent once on failedAttempt,
 * which the screen answers with the failure message.
 */
class ParentalGateViewModel : ViewModel() {

    val failedAttempt = LiveEvent<Unit>()

    fun onFailureAttempt() {
        failedAttempt.send(Unit)
    }
}
