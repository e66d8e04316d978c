package app.navroutes

import app.ui2.LoadState
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The failure callback of ProfilesViewModel.switchProfile: the load ends in ERROR and the
 * network dialog shows.
 */
class ProfileSwitchFailedHandler(val target: ProfilesViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.tag(target.logTag)
        Timber.e(error)
        target._loadingStatus.value = LoadState.ERROR
        target.showNetworkDialog.value = true
    }
}
