package app.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReloadOnboardingReference(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Relocks the parental gate first, then reloads state in the view model scope.
        receiver._uiState.update { it.copy(parentalGateUnlocked = false) }
        receiver.viewModelScope.launch {
            receiver.loadState()
        }
    }
}
