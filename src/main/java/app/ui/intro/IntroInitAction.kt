/*
 * A zero-argument function object that captures layout and screen values at construction and does
 * nothing until invoked. On invoke it sets the view model's ui state to LOADING and passes the
 * first launch date to analytics. It then stores the device values in the app info repository and
 * finally waits for the cache.
 */
package app.ui.intro

import android.util.Size
import app.home.LoadState
import app.intro.IntroViewModel
import kotlinx.coroutines.flow.update

class IntroInitAction(
    private val viewModel: IntroViewModel,
    private val tabletLayout: Boolean,
    private val isTablet: Boolean,
    private val screenDpi: Int,
    private val width: Int,
    private val height: Int
) : () -> Unit {

    override fun invoke() {
        val screenSize = Size(width, height)
        with(viewModel) {
            val appInfoRepository = appInfoRepository
            uiState.update { current ->
                current.copy(loadingState = LoadState.LOADING)
            }

            analytics.userProperties().setDate(appInfoRepository.firstLaunchDate)

            // lastLoginCheck receives the tabletLayout flag.
            lastLoginCheck = tabletLayout
            appInfoRepository.setIsTabletDevice(isTablet)
            appInfoRepository.setScreenDpi(screenDpi)
            appInfoRepository.setScreenSize(screenSize)

            // Called last, after the LOADING state and device values are in place.
            viewModel.waitForCacheReady()
        }
    }

}
