package app.navroutes

import app.ui2.LoadState
import io.reactivex.rxjava3.functions.Consumer

/**
 * The success callback of ProfilesViewModel.switchProfile (kind 0): the load ends and the screen
 * is dismissed with the new profile in use.
 */
class ProfileSwitchedHandler(val kind: Int, val target: Any) : Consumer<Boolean> {
    override fun accept(switched: Boolean) {
        val viewModel = target as ProfilesViewModel
        viewModel._loadingStatus.value = LoadState.DONE
        viewModel._dismissEvent.value = Unit
    }
}
