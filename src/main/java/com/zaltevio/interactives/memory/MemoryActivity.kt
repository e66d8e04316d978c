/*
 * Runs the memory card interactive. onCreate sets Compose content from MemoryRoundHandler and
 * observes the view model's audio, back, finish and error events. It then copies the intent extras
 * into the view model and loads the MemoryInteractive off the main thread. onTimerFinished picks a
 * card to peek at, posts a PeekEvent and schedules updateInteractiveCount. Back and finish both
 * stop audio and close the activity, but only finish sets RESULT_OK.
 */
package com.zaltevio.interactives.memory

import app.interactive.InteractiveActivityLauncher
import android.os.Bundle
import androidx.activity.compose.setContent
import app.cards.MemoryRoundHandler
import app.cards.MemoryViewModel
import app.cards.PeekEvent
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.domain.MemoryInteractive
import common.plusAssign
import app.interactive2.InteractiveBaseActivity
import app.interactive2.CoroutineLauncher
import app.cards.UiActionLambda7
import app.cards.ActivityLaunchErrorHandler
import androidx.compose.runtime.currentComposer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.UUID

class MemoryActivity : InteractiveBaseActivity() {
    companion object : InteractiveActivityLauncher(MemoryActivity::class.java)


    val viewModel: MemoryViewModel by viewModel()

    override fun onTimerFinished() {
        Timber.tag("MemoryActivity").d("Interactive hint tick")
        val vm = viewModel
        val cards = vm.cards
        // Hint the partner of the face-up card, or else a random unmatched card
        val hintId = if (vm.cardSelection != null) {
            cards.firstOrNull {
                it.moshlingImage == vm.cardSelection?.moshlingImage && it.id != vm.cardSelection?.id
            }?.id
        } else {
            // Cards not yet visible are the candidates; once every card is visible, hintId stays
            // null.
            val unmatched = cards.filter { !it.isVisible }
            if (unmatched.isNotEmpty()) unmatched.random().id else null
        }
        /**
         * Counted on every tick, even when no card ends up hinted.
         */
        vm.displayCount++
        hintId?.let {
            // Only reached when a card was found. updateInteractiveCount then runs through
            // CoroutineLauncher with a zero delay rather than inline.
            vm.peekEvent.value = PeekEvent(it, System.currentTimeMillis())
            CoroutineLauncher.delayCall(0L) { vm.updateInteractiveCount() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MemoryRoundHandler(this@MemoryActivity).invoke(currentComposer, 0)
        }
        viewModel.run {
            backgroundAudioEvent.observe(this@MemoryActivity) {
                setBackgroundMusic(it)
            }

            // Back sets no result, so the caller receives the default RESULT_CANCELED, unlike the
            // finish event below.
            navigateBackEvent.observe(this@MemoryActivity) {
                stopAudio()
                finish()
            }

            finishEvent.observe(this@MemoryActivity) {
                // RESULT_OK is set before finish() so the caller receives it.
                setResult(RESULT_OK)
                stopAudio()
                finish()
            }

            errorEvent.observe(this@MemoryActivity) {
                showErrorMessage()
            }
        }

        val vm = viewModel
        val interactiveKey = intent.extras?.getString("activity_key")
        val origin = intent.extras?.getParcelable<OriginAnalyticsParams?>("extra_screen_origin")
        val analyticsSource = intent.extras?.getString("groupName")
        val screenName = currentScreenName()
        val repository = vm.interactivesRepository
        val isTablet = vm.appInfoRepository.isTabletDevice
        vm.tabletMode.value = isTablet
        vm.interactiveKey = interactiveKey
        vm.originParams = origin
        vm.activityInstanceId = UUID.randomUUID().toString()
        vm.origin = analyticsSource
        vm.isLoading.value = true
        // Reads vm.interactiveKey, which was just assigned from the extra. With no activity_key
        // nothing is loaded, and nothing here resets isLoading from true.
        vm.interactiveKey?.let { key ->
            repository.load()
            // The subscription is kept in vm.disposables. The error path gets the raw
            // interactiveKey, which equals key at this point.
            vm.disposables += repository.getInteractiveById(MemoryInteractive::class.java, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ UiActionLambda7(0, vm)(it) }, { ActivityLaunchErrorHandler(vm, screenName, interactiveKey)(it) })
        }
    }
}
