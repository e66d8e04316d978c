package app.intro

import ui.components.Resource
import logging.AppLog

internal class SkipOnboardingCoroutine(
    private val viewModel: IntroViewModel
) {
    suspend fun run() {
        AppLog.tag("IntroViewModel")
        AppLog.debug("Notifying BE we are skipping onboarding")
        val repository = viewModel.accountRepository
        // Only Success finishes the intro load. Error shows the error state, and Loading changes
        // nothing.
        when (repository.skipOnboarding()) {
            is Resource.ContentError -> {
                AppLog.tag("IntroViewModel")
                AppLog.warn("Failed to send the Skip onboarding signal to BE")
                viewModel.showError(true)
            }
            is Resource.Success -> {
                AppLog.tag("IntroViewModel")
                AppLog.debug("sent Skip onboarding signal to BE")
                viewModel.finishIntroLoad()
            }
            is Resource.Loading -> Unit
        }
    }
}
