package app.intro

import ui.components.Resource
import timber.log.Timber

internal class SkipOnboardingCoroutine(
    private val viewModel: IntroViewModel
) {
    suspend fun run() {
        Timber.tag("IntroViewModel")
        Timber.d("Notifying BE we are skipping onboarding")
        val repository = viewModel.accountRepository
        // Only Success finishes the intro load. Error shows the error state, and Loading changes
        // nothing.
        when (repository.skipOnboarding()) {
            is Resource.ContentError -> {
                Timber.tag("IntroViewModel")
                Timber.w("Failed to send the Skip onboarding signal to BE")
                viewModel.showError(true)
            }
            is Resource.Success -> {
                Timber.tag("IntroViewModel")
                Timber.d("sent Skip onboarding signal to BE")
                viewModel.finishIntroLoad()
            }
            is Resource.Loading -> Unit
        }
    }
}
