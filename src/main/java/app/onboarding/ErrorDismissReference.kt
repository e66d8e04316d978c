package app.onboarding

import kotlinx.coroutines.flow.update

internal class ErrorDismissReference(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Dismissing the error shows the parental gate again for another attempt.
        receiver._uiState.update { state ->
            state.copy(
                showParentalGate = true
            )
        }
    }
}
