/*
 * Keeps each typed name in the UI state and, outside edit mode, also writes it to the repository.
 */
package app.onboarding

internal class NameChangeHandler(private val receiver: AvatarAndNameViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        receiver.uiState.value = receiver.uiState.value.copy(name = name)
        if (!receiver.isEditMode) {
            receiver.userInfoRepository.updateName(name)
        }
    }
}
