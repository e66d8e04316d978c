/*
 * Hosts the puzzle screen in Compose and turns view model events into sounds, music, back
 * navigation, finishing and countdown restarts. onCreate sets the content and observes each event
 * tied to the activity lifecycle. It then starts the countdown and starts the view model with the
 * intent extras. When the timer ends without a win, the session count rises and the tutorial is
 * shown.
 */
package com.jalromex.sleepstories.ui

import app.interactive.InteractiveActivityLauncher
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.intro.PuzzleScreenContent
import app.interactive2.InteractiveBaseActivity
import puzzle.PuzzleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PuzzleActivity : InteractiveBaseActivity() {
    /**
     * The companion inherits InteractiveActivityLauncher bound to this class.
     */
    companion object : InteractiveActivityLauncher(PuzzleActivity::class.java)


    val viewModel: PuzzleViewModel by viewModel()

    override fun onTimerFinished() {
        with(viewModel) {
            // Once the win is visible an expiry changes nothing. Otherwise each expiry adds
            // exactly one to sessionCutoutCount.
            if (!winVisibleState.value) {
                sessionCutoutCount++
                tutorialVisibleState.value = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PuzzleScreenContent(1, this@PuzzleActivity).invoke(currentComposer, 0)
        }
        viewModel.correctDropEvent.observe(this) {
            playSuccessSound()
        }
        viewModel.wrongDropEvent.observe(this) {
            playFailureSound()
        }
        viewModel.solvedEvent.observe(this) {
            playCelebrationSound()
        }
        viewModel.backgroundAudioEvent.observe(this) { state ->
            setBackgroundMusic(state)
        }
        // An exit goes through the same win check as a timer expiry.
        viewModel.exitLiveData.observe(this) {
            onTimerFinished()
        }
        viewModel.backEvent.observe(this) {
            onBackPressed()
        }
        viewModel.finishEvent.observe(this) {
            finish()
        }
        viewModel.hintEvent.observe(this) {
            startCountdown()
        }
        // The countdown starts before viewModel.start, so it already runs while the view model
        // sets up.
        startCountdown()

        // A missing extra is passed as null.
        viewModel.start(
            activityKey = intent.extras?.getString("activity_key"),
            analyticsParams = intent.extras?.getParcelable("extra_screen_origin"),
            originSource = intent.extras?.getString("groupName"),
            somethingWentWrongMessage = getSomethingWrongMessage(),
            isTabletDevice = viewModel.appInfoRepository.isTabletDevice
        )
    }
}
