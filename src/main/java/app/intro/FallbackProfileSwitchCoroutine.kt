package app.intro

import kotlinx.coroutines.rx3.await
import logging.AppLog

internal class FallbackProfileSwitchCoroutine(
    private val fallbackProfileName: String,
    private val viewModel: IntroViewModel
) {
    suspend fun run() {
        AppLog.tag("IntroViewModel")
        AppLog.debug("Switching to fallback profile: $fallbackProfileName")

        // Runs checkIntroState only after the switch completes; a failure in either step is logged
        // and shows the error state.
        try {
            viewModel.dataCacheManager.switchProfile(fallbackProfileName).await()
            viewModel.checkIntroState()
        } catch (e: Exception) {
            AppLog.tag("IntroViewModel")
            AppLog.error(e)
            viewModel.showError(true)
        }
    }
}
