package app.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReloadOnboardingReference(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Hides the confirmation first, then deletes the profile in the view model scope.
        receiver.uiState.update { it.copy(showConfirmDeleteDialog = false) }
        receiver.viewModelScope.launch {
            deleteProfile(receiver)
        }
    }
}
