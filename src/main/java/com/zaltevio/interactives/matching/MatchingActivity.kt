/*
 * Runs the matching interactive. onCreate reads the interactive key, origin and group name from
 * the intent extras and stores them on the view model. It then loads the MatchingInteractive on
 * the IO scheduler and delivers it on the main thread to MatchingUiCallback, or to
 * ActivityLaunchErrorHandler on failure. An observer on loadingSubject lifts FLAG_NOT_TOUCHABLE
 * once that value turns false, and onTimerFinished raises a hint through the view model.
 */
package com.zaltevio.interactives.matching

import app.interactive.InteractiveActivityLauncher
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.domain.MatchingInteractive
import common.plusAssign
import app.interactive2.InteractiveBaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.matching.MatchingInteractiveViewModel
import app.matching.MatchingUiCallback
import app.matching.ActivityLaunchErrorHandler
import app.matching.MatchingActivityCallback
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class MatchingActivity : InteractiveBaseActivity() {
    /**
     * The companion is an InteractiveActivityLauncher built with this class, so callers launch the
     * screen through MatchingActivity's companion.
     */
    companion object : InteractiveActivityLauncher(MatchingActivity::class.java)

    /**
     * Hands each value of a view-model event on to one of the callbacks of app.matching.
     */
    class ChangedObserver(private val function: (Any?) -> Any?) : Observer<Any?> {
        /**
         * The function's return value is dropped, and every value, including null, is passed
         * straight through.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    /**
     * The close button: back to the landing, as the back key does.
     */
    fun onInteractiveEvent() {
        returnToLanding()
    }

    /**
     * Koin's viewModel() delegate scopes this to the activity, so it survives configuration
     * changes.
     */
    val viewModel: MatchingInteractiveViewModel by viewModel()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Only an exact true in showHint skips the increment, so a null value counts as no hint
     * showing.
     */
    override fun onTimerFinished() {
        val vm = viewModel
        // Only count and show a hint when none is showing yet
        if (vm.showHint.value != true) {
            vm.hintCount++
            vm.showHint.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before loadingSubject is written below, so the value set in onCreate reaches
        // this observer once the activity starts. Only false clears the flag; true leaves the
        // window untouchable.
        viewModel.loadingSubject.observe(this) {
            if (!it) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
        val vm = viewModel
        // Each extra is null when absent. A missing activity_key skips the load entirely, but the
        // countdown still starts.
        val interactiveKey = intent.extras?.getString("activity_key")
        val origin = intent.extras?.getParcelable<OriginAnalyticsParams>("extra_screen_origin")
        val analyticsSource = intent.extras?.getString("groupName")
        val screenName = currentScreenName()
        val isTablet = vm.appInfoRepository.isTabletDevice
        // Sets the screen for this device size and registers the event observers.
        MatchingActivityCallback(0, this)(isTablet)
        vm.originParams = origin
        vm.analyticsSource = analyticsSource
        // A fresh id is made on each onCreate, so a recreated activity gets a new instance id.
        vm.activityInstanceId = UUID.randomUUID().toString()
        vm.isLoading.value = true
        // On a non-tablet device this writes false, which the observer above answers by clearing
        // FLAG_NOT_TOUCHABLE.
        vm.loadingSubject.value = isTablet

        interactiveKey?.let { key ->
            vm.disposables += vm.interactivesRepository.getInteractiveById(MatchingInteractive::class.java, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ MatchingUiCallback(0, vm)(it) }, { ActivityLaunchErrorHandler(vm, screenName, key)(it) })
        }

        startCountdown()
    }
}
