package app.onboarding

import app.profiles.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.deleteProfile(viewModel: AvatarAndNameViewModel) {
    try {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // getOrThrow turns a failed deletion into an exception, so the id, the cache reloads and
        // the way on to profile selection are skipped.
        viewModel.profilesRepository.deleteCurrentProfile().getOrThrow()
        // The deleted child is no longer the current one (in memory and kept across starts).
        viewModel.currentProfileIdSource.clear()

        viewModel.profilesCache.resetAndReload()
        viewModel.allProfilesCache.resetAndReload()

        viewModel.analytics.onProfileDeleted()
    } catch (e: Throwable) {
        viewModel.showError(ErrorMessage.GENERAL_ERROR, e)
    }
}
