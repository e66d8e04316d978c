/*
 * Stores the chosen birth month and year in the UI state.
 */
package app.onboarding

import java.time.YearMonth

internal class DateOfBirthChangeHandler(private val receiver: AvatarAndNameViewModel) : (YearMonth) -> Unit {
    override fun invoke(newDoB: YearMonth) {
        receiver.uiState.value = receiver.uiState.value.copy(dateOfBirth = newDoB)
        // Outside edit mode, the value is also written to the repository straight away; in edit
        // mode it stays only in the state.
        if (!receiver.isEditMode) {
            receiver.userInfoRepository.updateDateOfBirth(newDoB)
        }
    }
}
