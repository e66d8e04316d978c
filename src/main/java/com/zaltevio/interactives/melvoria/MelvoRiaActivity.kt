package com.zaltevio.interactives.melvoria

import app.interactive.InteractiveActivityLauncher
import android.media.AudioManager
import android.os.Bundle
import app.activity.register
import app.compose.setContent
import app.di.scope.getActivityScope
import app.di.viewmodel.resolveViewModel
import app.melvoria.MelvoRiaScreenContent
import app.melvoria.MelvoRiaViewModel
import app.interactive2.InteractiveBaseActivity
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams

class MelvoRiaActivity : InteractiveBaseActivity() {
    companion object : InteractiveActivityLauncher(MelvoRiaActivity::class.java)

    private val viewModel: MelvoRiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            MelvoRiaViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            getActivityScope(),
            null
        )
    }

    override fun onTimerFinished() {
        with(viewModel) {
            // A finished timer marks completion only while the round is running and not paused;
            // otherwise its end is ignored, though it is still stopped below.
            if (!isPaused.value && interactiveStarted) {
                isCompleted.value = true
                endOffset++
            }
        }
        // Stop the timer and drop its callback so it cannot report completion again.
        timer.cancel()
        timer.callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.register(this) { viewModel.onBackPressed() }

        viewModel.exitEvents.observe(this) {
        }
        viewModel.navigationEvents.observe(this) {
        }
        viewModel.closeEvents.observe(this) {
            finish()
        }
        viewModel.backgroundAudioEvents.observe(this) {
            // With background audio on, volume keys follow the default stream; otherwise they
            // adjust music.
            volumeControlStream = if (it) {
                AudioManager.USE_DEFAULT_STREAM_TYPE
            } else {
                AudioManager.STREAM_MUSIC
            }
        }
        viewModel.hintEvents.observe(this) {
            // A hint is handled as if that moshling had been found.
            viewModel.onMoshlingFound(it)
        }
        viewModel.completionEvents.observe(this) {
            // Completion closes the screen by routing through closeEvents, which finishes the
            // activity.
            viewModel.closeEvents.post(true)
        }
        viewModel.moshlingFoundEvents.observe(this) {
        }

        setContent {
            MelvoRiaScreenContent(
                viewModel = viewModel,
                onSkip = viewModel::skipInteractive,
                onClearCandidates = viewModel::clearTapCandidates,
                onConfirmFound = viewModel::confirmFoundMoshling,
                onContinue = viewModel::continueGame,
                onRestart = viewModel::resetRound,
                onIntroStart = viewModel::startIntroSequence,
                onCanvasMeasured = viewModel::onCanvasMeasured,
                onMoshlingSelected = viewModel::onMoshlingSelected,
                onTap = viewModel::onTap,
                onCheckProgress = viewModel::checkProgress,
                onScheduleStart = viewModel::scheduleStart
            )
        }

        viewModel.init(
            intent.extras?.getString("activity_key"),
            intent.extras?.getParcelable<OriginAnalyticsParams>("extra_screen_origin"),
            intent.extras?.getString("groupName"),
            getSomethingWrongMessage()
        )
    }
}
