/*
 * Runs the profiles screen's start-up step. On the first run it clears cached items, subscribes to
 * online-state changes, starts the network manager and loads profiles; on later runs it only
 * reloads them. Each run then tracks the screen as guest or regular and marks it loaded.
 */
package app.profiles

import androidx.compose.runtime.MutableState
import com.jalromex.sleepstories.analytics.Origin
import tracking.trackScreen
import util.plusAssign
import viewmodel.ProfilesViewModel

class OnlineStateObserver(
    private val viewModel: ProfilesViewModel,
    private val loaded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (loaded.value) {
            viewModel.loadProfiles(3)
        } else {
            viewModel.cachedItems.clear()
            val networkStateManager = viewModel.networkStateManager
            // The subscription is added to the view model's disposables along with its other
            // subscriptions.
            viewModel.disposables += networkStateManager.observeOnlineState().subscribe(
                { viewModel.onOnlineStateChanged(it) },
                { viewModel.onOnlineStateError(it) }
            )
            networkStateManager.init()
            viewModel.loadProfiles(1)
        }
        val analytics = viewModel.analytics
        if (viewModel.uiState.value.isGuest) {
            analytics.tracker().trackScreen(Origin.ProfilesGuest)
        } else {
            analytics.tracker().trackScreen(Origin.Profiles)
        }
        // Set last, so only a completed first run sends later calls to the reload branch.
        loaded.value = true
    }
}
