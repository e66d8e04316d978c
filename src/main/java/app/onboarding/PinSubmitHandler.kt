package app.onboarding

import com.jalromex.sleepstories.domain.ParentalGate
import kotlinx.coroutines.flow.update

internal class PinSubmitHandler(private val receiver: AvatarAndNameViewModel) : (String) -> Unit {
    override fun invoke(pin: String) {
        // A valid pin hides the gate and asks to confirm the delete; a wrong one keeps the gate shown.
        if (ParentalGate.isValidSolution(pin)) {
            receiver.uiState.update { state ->
                state.copy(
                    showParentalDialog = false,
                    showConfirmDeleteDialog = true
                )
            }
        } else {
            receiver.uiState.update { state ->
                state.copy(
                    showParentalDialog = true
                )
            }
            // Tracked on every failed attempt.
            receiver.preferences.appAnalytics().logAppBackgrounded()
        }
    }
}
