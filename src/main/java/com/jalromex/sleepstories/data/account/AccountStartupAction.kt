/*
 * Runs one of four no-argument actions, chosen by `kind`, against `target`. Kind 0 reads the
 * stored dialog state. Kind 1 fires a timestamped refresh event. Kind 2 starts
 * `ProfilesViewModel`: it resets the screen mode and active profile, loads all profiles off the
 * main thread and delivers them back on it, then subscribes to online-state changes. Both
 * subscriptions are tied to the view model's disposables. Any other kind returns a strict
 * less-than comparison as a Boolean.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.profiles.ProfilesConsumers
import com.jalromex.sleepstories.networking.NetworkStateManager
import common.DisposableExtensions
import events.EventsViewModel
import events.RefreshEvent
import f1.p4_2
import app.ui2.LoadState
import n0.i3_2
import profilesui.ErrorConsumer
import profilesui.OnlineStateCallback
import profilesui.OnlineStateConsumer
import profilesui.OnlineStateErrorCallback
import profilesui.OnlineStateErrorConsumer
import profilesui.ProfilesErrorCallback
import profilesui.ProfilesSuccessCallback
import app.navroutes.ProfilesViewModel
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/** No-argument action chosen by [kind], run against [target]. */
class AccountStartupAction(@JvmField val kind: Int, @JvmField val target: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // The data source is passed as the receiver, and whatever `readDialogState` returns is
            // passed through unchanged.
            0 -> return DialogStateSharedPrefsDataSource.readDialogState(target as DialogStateSharedPrefsDataSource)
            1 -> {
                val state: p4_2 = (target as EventsViewModel).refreshEvent
                // Each call stamps the event with the current time in milliseconds, so two
                // refreshes fired in different milliseconds carry different values.
                state.setValue(RefreshEvent(null, System.currentTimeMillis()))
                return Unit
            }
            2 -> {
                val viewModel = target as ProfilesViewModel
                val networkStateManager: NetworkStateManager = viewModel.networkStateManager
                val disposables = viewModel.disposables
                viewModel.screenMode.i(viewModel.initialMode)
                val currentProfileId = viewModel.profileSettings.currentProfileId
                // The active profile is updated only when settings hold one; otherwise its
                // previous value is left as it was.
                if (currentProfileId != null) {
                    viewModel.activeProfileId.i(currentProfileId)
                }
                // `LOADING` is set before the query starts, so it stays visible until the success
                // or error callback replaces it.
                viewModel.loadState.i(LoadState.LOADING)
                // `subscribeOn(io)` runs the repository query on the IO scheduler, and
                // `SingleObserveOn` moves delivery of the result to the Android main thread before
                // the view model callbacks run.
                val profiles = viewModel.profileRepository.allProfiles.subscribeOn(Schedulers.io())
                val mainScheduler = AndroidSchedulers.mainThread()
                val profilesOnMain = SingleObserveOn(profiles, mainScheduler)
                val successHandler = ProfilesSuccessCallback(0, viewModel)
                val successConsumer = ProfilesConsumers(1, successHandler)
                val errorHandler = ProfilesErrorCallback(0, viewModel)
                val errorConsumer = ErrorConsumer(0, errorHandler)
                // `ConsumerSingleObserver` routes a successful result to the success consumer and
                // a failure to the error consumer, so exactly one of them runs per load.
                val observer = ConsumerSingleObserver(successConsumer, errorConsumer)
                profilesOnMain.b(observer)
                // Adding both the observer and the subscription to `disposables` lets clearing
                // that container cancel both the pending load and the online-state stream.
                DisposableExtensions.addTo(disposables, observer)
                val onlineState = networkStateManager.observeOnlineState()
                val onlineHandler = OnlineStateCallback(0, viewModel)
                val onlineConsumer = OnlineStateConsumer(0, onlineHandler)
                val onlineErrorHandler = OnlineStateErrorCallback(0, viewModel)
                val subscription = onlineState.subscribe(onlineConsumer, OnlineStateErrorConsumer(0, onlineErrorHandler))
                DisposableExtensions.addTo(disposables, subscription)
                // `init` is called last, after both subscriptions have been registered.
                networkStateManager.init()
                return Unit
            }
            else -> {
                val state = target as i3_2
                // The comparison is strict, so equal values return false.
                return state.a.m() < state.b.m()
            }
        }
    }
}
