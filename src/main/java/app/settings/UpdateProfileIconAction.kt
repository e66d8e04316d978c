/*
 * Saves the selected profile icon for ProfileEditViewModel. It publishes a loading state, sends an
 * update request on the background scheduler and delivers the result on the main thread. The
 * result goes to profile-edit callbacks on success and to a failure handler on error.
 */
package app.settings

import com.jalromex.sleepstories.networking.restapi.profile.UpdateProfileRequest
import ui.components.DisposableUtils
import errors.FailureHandler
import mainthread.MainSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import profiles.ProfileEditCallbacks
import schedulers.WorkSchedulers
import single.ObservedSingle
import app.ui2.LoadState

class UpdateProfileIconAction(val viewModel: ProfileEditViewModel) : () -> Unit {

    override fun invoke() {
        // When no icon is selected, the request carries a null iconId.
        val request = UpdateProfileRequest(
            iconId = viewModel.selectedIcon?.characterId
        )
        // Loading is published before the subscription starts, so the UI shows it before any
        // result can arrive.
        viewModel.loadingState.i(LoadState.LOADING)

        val single = viewModel.profilesRepository
            .updateProfile(viewModel.profileId, request)
            .subscribeOn(WorkSchedulers.background)
        // The request runs on the background scheduler, and its result is delivered on the main
        // thread.
        val observed = ObservedSingle(single, MainSchedulers.mainThread())

        val observer = ConsumerSingleObserver(
            SuccessCallbackWrapper(ProfileEditCallbacks(2, viewModel)),
            TileGroupMapFunction(FailureHandler(2))
        )
        observed.subscribe(observer)
        // The observer is added to the view model's disposables so it can be disposed together
        // with them.
        DisposableUtils.addTo(viewModel.disposables, observer)
    }
}
