/*
 * Toggles one sub-interest under a main interest in the goals state. It keeps selectedButtons in
 * step, marks whether the selection differs from the loaded one, and then refreshes the avatar
 * speech.
 */
package app.goals

import kotlinx.coroutines.flow.update

internal class ToggleSubInterestFunction(private val viewModel: GoalsViewModel) : Function2<String, String, Unit> {

    override fun invoke(mainInterestId: String, subInterestId: String) {
        val newButtons = viewModel.selectedButtons
        val currentState = viewModel._state.value
        val currentSelected = currentState.selectedGoals.toMutableMap()
        val currentSubInterests = currentState.selectedGoals[mainInterestId].orEmpty()
        val isSelected = currentSubInterests.contains(subInterestId)

        val config = currentState.config
        val button =
                config?.useCaseScreens?.find { it.mainInterestId == mainInterestId }
                        ?.subInterestsButtons?.find { it.subInterestId == subInterestId }

        val updatedSubInterests =
                if (isSelected) {
                    newButtons.removeIf { it.subInterestId == subInterestId }
                    currentSubInterests - subInterestId
                } else {
                    // The button is added only if the config lists it, but a missing button still
                    // lets the id be toggled.
                    button?.let { newButtons.add(it) }
                    currentSubInterests + subInterestId
                }

        // Dropping the key when its last sub-interest goes makes an emptied interest compare equal
        // to one never selected.
        if (updatedSubInterests.isEmpty()) {
            currentSelected.remove(mainInterestId)
        } else {
            currentSelected[mainInterestId] = updatedSubInterests.toList()
        }
        // Toggling an id on and back off restores the original map, so isDirty becomes false
        // again.
        viewModel._state.update { it.copy(selectedGoals = currentSelected, isDirty = currentSelected != viewModel.selectedGoals) }
        viewModel.updateAvatarSpeech()
        if (!viewModel.isEnabledA) {
            viewModel.onboardingUserInfoRepository.updateSubInterestIds(interests = currentSelected)
        }
    }
}
