/*
 * Reloads the profiles menu data into the view model's state flow, as a suspend function object
 * that takes a CoroutineScope. Three repository calls run in sequence, and each getOrThrow turns a
 * failed result into an exception, so the header, current profile and list are written only after
 * all three succeed. Both success and failure end with loadingStatus set to FINISHED.
 */
package app.navroutes

import app.home.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ReloadProfilesCoroutine(
    private val refresh: Boolean,
    private val viewModel: ProfilesMenuViewModel,
    private val addUser: Boolean
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if(!refresh) {
                viewModel.state.update { it.copy(loadingStatus = LoadState.LOADING) }
            }
            val allProfiles = viewModel.allProfilesRepository.getAllProfilesSuspend().getOrThrow()
            val selectedProfile =
                viewModel.profileRepository.getProfileSuspend().getOrThrow()
            val homeData = viewModel.homeTileDataRepository.getHomeData().getOrThrow()
            viewModel.currentProfile = selectedProfile
            viewModel.state.update {
                it.copy(
                    header = homeData.header,
                    currentProfile = selectedProfile
                )
            }
            if(addUser){
                viewModel.onboardingRepository.updateName(selectedProfile.firstName)
            }
            // With ids 1, 2 and 3 and the selected id 2, the list keeps profiles 1 and 3.
            viewModel.state.update {
                it.copy(
                    profilesList = allProfiles.filterTo(ArrayList()){ filtered -> filtered.id != selectedProfile.id }
                )
            }
            viewModel.state.update {
                it.copy(
                    loadingStatus = LoadState.FINISHED
                )
            }
        } catch (error: CancellationException) {
            // Rethrown so that cancellation propagates instead of being logged as an error.
            throw error
        } catch (error: Throwable) {
            Timber.tag(viewModel.logTag)
            Timber.e(error)
            // Whatever was already written stays in place, and no error status is set.
            viewModel.state.update {
                it.copy(
                    loadingStatus = LoadState.FINISHED
                )
            }
        }
    }
}
