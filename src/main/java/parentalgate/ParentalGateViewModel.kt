package parentalgate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import ui.components.LiveEvent

/**
 * State of the parental gate on the main screen (the activity-scoped view model that
 * ViewModelFactories registers under the name StorySelector): whether the gate shows, and each
 * wrong answer, sent once on failedAttempt, which the screen answers with the failure message,
 * and each right one, sent once on grownUpConfirmed.
 */
class ParentalGateViewModel(val analytics: ServiceLocator) : ViewModel() {

    val parentalGateVisible = MutableLiveData(false)

    val failedAttempt = LiveEvent<Unit>()

    val grownUpConfirmed = LiveEvent<Unit>()

    fun updateShowParentalGate(show: Boolean) {
        parentalGateVisible.value = show
    }

    fun onParentalGateDismissed() {
        updateShowParentalGate(false)
    }

    fun onFailureAttempt() {
        failedAttempt.send(Unit)
    }

    fun onGrown() {
        grownUpConfirmed.send(Unit)
    }
}
