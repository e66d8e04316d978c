package app.onboarding

import com.jalromex.sleepstories.domain.ParentalGate
import kotlinx.coroutines.flow.update

internal class PinSubmitHandler(private val receiver: AvatarAndNameViewModel) : (String) -> Unit {
    override fun invoke(pin: String) {
        // A valid pin hides and unlocks the gate; a wrong one keeps the gate shown.
        if (ParentalGate.isValidSolution(pin)) {
            receiver._uiState.update { state ->
                state.copy(
                    showParentalGate = false,
                    parentalGateUnlocked = true
                )
            }
        } else {
            receiver._uiState.update { state ->
                state.copy(
                    showParentalGate = true
                )
            }
            // Tracked on every failed attempt.
            receiver.preferences.analytics().trackFailedParentalGate()
        }
    }
}
