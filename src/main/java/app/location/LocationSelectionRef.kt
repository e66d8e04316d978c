/*
 * Serves as a location-id callback that toggles the view model's selectedLocationId and, outside
 * editing mode, also sends the new selection to the onboarding repository.
 */
package app.location

import kotlinx.coroutines.flow.update

class LocationSelectionRef(
    private val viewModel: SelectLikesViewModel
) : (String) -> Unit {
    override fun invoke(locationId: String) {
        // Selecting the already selected location clears the selection
        val selection =
            if (locationId != viewModel.viewState.value.selectedLocationId) locationId else null
        viewModel.mutableState.update { it.copy(selectedLocationId = selection) }
        // While editing, only the view state changes and the repository is not told, not even when
        // the selection is cleared.
        if (!viewModel.isEditing) {
            // selection is null when a reselected location was cleared.
            viewModel.onboardingUserInfoRepository.updateUserLocation(selection)
        }
    }
}
