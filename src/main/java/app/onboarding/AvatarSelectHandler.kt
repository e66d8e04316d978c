/*
 * Handles an avatar pick. Outside edit mode, a non-null avatar id is saved to the repository; the
 * UI state's selected id is then always updated.
 */
package app.onboarding

import com.jalromex.sleepstories.domain.onboarding.Avatar

internal class AvatarSelectHandler(private val receiver: AvatarAndNameViewModel) : (Avatar) -> Unit {
    override fun invoke(newAvatar: Avatar) {
        if (!receiver.isEditMode) {
            newAvatar.id?.let { receiver.userInfoRepository.updateSelectedAvatarId(it) }
        }
        // Also runs in edit mode, and a null id clears the selection in the state.
        receiver.uiState.value = receiver.uiState.value.copy(selectedAvatarId = newAvatar.id)
    }
}
