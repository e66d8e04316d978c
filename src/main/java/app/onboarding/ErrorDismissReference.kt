package app.onboarding

import kotlinx.coroutines.flow.update

internal class ErrorDismissReference(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Deleting a profile first shows the parental gate.
        receiver.uiState.update { state ->
            state.copy(
                showParentalDialog = true
            )
        }
    }
}
