package app.onboarding

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.launch

internal class GoalsClickHandler(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.isEditMode) {
            // Edit mode saves every field from the current UI state.
            receiver.viewModelScope.launch {
                // Without a selected avatar nothing is saved or tracked.
                val avatarName = receiver.uiState.value.selectedAvatar?.fileName ?: return@launch
                receiver.analytics.onProfileChange(receiver.initialAvatarName, avatarName, receiver.isOnboarding)
                receiver.userInfoRepository.setDateOfBirth(receiver.uiState.value.dateOfBirth)
                receiver.userInfoRepository.setUserName(receiver.uiState.value.name)
                receiver.userInfoRepository.setSelectedAvatarId(avatarName)
            }
        } else if (receiver.isPreview) {
            receiver.analytics.track(receiver.savedArgs.origin, true)
        } else {
            receiver.preferences.analytics().trackOrigin(Origin.ChooseAvatar.value)
            // If navController is null, nothing navigates, but the origin is already tracked.
            receiver.navigator.onboardingFlowNavigator.navController?.navigate("GOALS")
        }
    }
}
