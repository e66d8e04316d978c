package app.onboarding

import app.profiles.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.deleteProfile(viewModel: AvatarAndNameViewModel) {
    try {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // getOrThrow turns a failed deletion into an exception, so cache reloads and the analytics
        // event are skipped.
        viewModel.profilesRepository.deleteCurrentProfile().getOrThrow()

        viewModel.profilesCache.resetAndReload()
        viewModel.allProfilesCache.resetAndReload()

        viewModel.analytics.closeOrFinish()
    } catch (e: Throwable) {
        viewModel.showError(ErrorMessage.GENERAL_ERROR, e)
    }
}
