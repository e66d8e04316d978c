/*
 * Awaits the Rx switch of the cache to the fallback profile, then re-checks intro state; any
 * exception is logged and shows the view model's error.
 */
package app.intro

import kotlinx.coroutines.rx3.await
import timber.log.Timber

internal class FallbackProfileSwitchCoroutine(
    private val fallbackProfileName: String,
    private val viewModel: IntroViewModel
) {
    suspend fun run() {
        Timber.tag("IntroViewModel")
        Timber.d("Switching to fallback profile: $fallbackProfileName")

        try {
            viewModel.dataCacheManager.switchProfile(fallbackProfileName).await()
            // Runs only after the switch completes without throwing.
            viewModel.checkIntroState()
        } catch (e: Exception) {
            Timber.tag("IntroViewModel")
            Timber.e(e)
            viewModel.showError(true)
        }
    }
}
