/*
 * Runs a guided breathing session. Each onStart builds two ExoPlayer instances: the stage sound
 * player reads through an injected cache data source, and a second player holds a bundled intro
 * music loop. The view model drives the session through LiveData events observed in onViewCreated,
 * and each handler moves the players, the Lottie loading animation and the title view. A
 * main-looper handler holds delayed steps, and its queue is cleared on stopEvent and in onStop so
 * no queued step runs once the screen stops.
 */
package com.jalromex.sleepstories.ui.breathing

import n6.a
import n6.l
import v2.a

import android.content.Intent
import android.net.Uri
import app.subscription.ScreenType
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.databinding.PlayerBindingBase
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as o_2
import androidx.media3.common.MediaItem as u_2
import androidx.media3.common.Player
import app.navigation3.DrawLambda
import app.ui.NavigationHandler
import app.ui.actions3.CallbackHandler
import app.ui2.LoadState
import androidx.media3.extractor.DefaultExtractorsFactory
import n6.O
import n6.Q0
import n6.W
import n6.h
import n6.l0
import n6.r
import ui.breathing.BreathingViewModel
import ui.breathing.MultiActionCallback
import w6.a
import w6.e1
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import ui.viewmodel.ErrorViewViewModel
import v2.c4_2
import androidx.media3.exoplayer.ExoPlayer
import w6.t_2

class BreathingFragment : BaseFragment<PlayerBindingBase>() {

    val viewModel: BreathingViewModel by viewModel()

    private val introMusicUri = Uri.parse("asset:///breathing_intro_music_loop.m4a")
    /**
     * Delayed posts on this main-looper handler reach the players and view model; they are removed
     * when stopEvent fires and in onStop.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Resolved lazily by its Koin qualifier, so the lookup first happens when onStart reads it.
     */
    private val cacheDataSource: CacheDataSource.Factory by inject(named("quick_cache_data_source"))

    /** The main sound's state changes go to the view model, which waits for it to be ready. */
    val playerListener: Player.Listener get() = viewModel

    /**
     * Players are created here on every start, not once per view, and resetState runs after both
     * exist so the session starts over with fresh players.
     */
    override fun onStart() {
        super.onStart()
        val playerBuilder = t_2(requireContext())
        // The DefaultDataSource passed here is replaced two lines later by the cache factory, so
        // stage sounds load through the cache while the extractors factory stays in use.
        val mediaSourceFactory = o_2(DefaultDataSource.Factory(requireContext()), DefaultExtractorsFactory())
        val dataSourceFactory = cacheDataSource
        // Cached delegate factories are dropped when the data source factory changes
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory)
        playerBuilder.setMediaSourceFactory(mediaSourceFactory)
        soundPlayer = playerBuilder.a()
        // Built from a separate builder with no media source factory set, unlike the sound player.
        introBackgroundPlayer = t_2(requireContext()).a()
        val introMediaItem = u_2.fromUri(introMusicUri)
        introBackgroundPlayer.Q0(introMediaItem)
        introBackgroundPlayer.h()
        viewModel.resetState()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the queue first keeps a pending 200 ms intro step or title fade-out from
        // touching the players or views after the screen stops.
        handler.removeCallbacksAndMessages(null)
        soundPlayer.e1()
        introBackgroundPlayer.e1()
        binding.loadingAnimation.pauseAnimation()
        // Nulling the field after disposing means a later stop finds nothing left to dispose.
        viewModel.progressSubscription?.dispose()
        viewModel.progressSubscription = null
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The retry button reports to the view model, which is given as the error view's listener.
        binding.errorRetry.setAction(
            ErrorViewViewModel(
                errorText = getString(R.string.error_content_loading),
                showRetryButton = true,
                listener = viewModel,
            ),
        )
        // If the arguments are missing or lack the key, the story and origin fields stay null.
        viewModel.story = arguments?.getParcelable<Story>("extra_story")
        viewModel.originParams = arguments?.getParcelable<OriginAnalyticsParams>("extra_screen_origin")
        binding.setViewModel(viewModel)
        // The view model receives the loading animation's start, end and repeat callbacks.
        binding.loadingAnimation.addAnimatorListener(viewModel)
        binding.overlayCompose.apply {
            setViewCompositionStrategy(
                c4_2.b_2.a,
            )
        }

        // Each stage names its animation and its sound: the animation is fetched for the loading
        // view, the sound is prepared on the main player.
        viewModel.titleEvent.observe(viewLifecycleOwner) { (animationUrl, audioUrl) ->
            LottieCompositionFactory.fromUrl(requireContext(), animationUrl)
                .addListener { composition -> binding.loadingAnimation.setComposition(composition) }
            // The Lottie composition arrives later through its listener, so this player setup can
            // run before the animation is set.
            soundPlayer.Q0(u_2.fromUri(audioUrl))
            soundPlayer.h()
            soundPlayer.O(playerListener)
        }
        viewModel.statusEvent.observe(viewLifecycleOwner) {
            binding.setState(it)
        }
        // The subscribe title replaces the play/pause control, which is hidden rather than
        // disabled.
        viewModel.subscribeEvent.observe(viewLifecycleOwner) {
            binding.subscribeButton.setTitle(it)
            binding.subscribeButton.titleView.visibility = View.VISIBLE
            binding.playPause.visibility = View.GONE
        }
        // The subscribe button pauses the exercise and opens the subscription screen.
        viewModel.pauseEvent.observe(viewLifecycleOwner) { openSubscription() }
        viewModel.finishEvent.observe(viewLifecycleOwner) { CallbackHandler(1, this).invoke(it) }
        viewModel.introFinishedEvent.observe(viewLifecycleOwner) {
            // Waits 200 ms after the intro ends before the next call on the sound player.
            handler.postDelayed(
                {
                    soundPlayer.h()
                },
                200,
            )
        }
        viewModel.introCompleteEvent.observe(viewLifecycleOwner) {
            // The intro sound starts over with the looping animation and the background music.
            soundPlayer.r(soundPlayer.l0(), 0)
            soundPlayer.W(true)
            // INFINITE keeps the intro animation looping until mainCompleteEvent sets repeatCount
            // back to 0.
            binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
            binding.loadingAnimation.playAnimation()
            introBackgroundPlayer.W(true)
        }
        viewModel.mainCompleteEvent.observe(viewLifecycleOwner) {
            // Fades the title out over 500 ms; the main sound and a single run of the animation
            // start together, and the background music stops.
            binding.titleView.animate().alpha(0f).setDuration(500).start()
            soundPlayer.r(soundPlayer.l0(), 0)
            soundPlayer.W(true)
            // A repeatCount of 0 plays the animation once, so during the main stage it runs a
            // single pass alongside the sound.
            binding.loadingAnimation.repeatCount = 0
            binding.loadingAnimation.playAnimation()
            // The progress timer starts from 0 at the same moment as the main sound and animation.
            viewModel.startProgressTimer(0L)
            introBackgroundPlayer.W(false)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            // true shows the play state (0) and false the pause state (2).
            binding.playPause.setPlayState(if (it) 0 else 2)
        }
        viewModel.wellDoneEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.well_done))
        }
        // This also drops a title fade-out queued by showMessageThenHide, so the current message
        // stays visible.
        viewModel.stopEvent.observe(viewLifecycleOwner) {
            handler.removeCallbacksAndMessages(null)
        }
        // Inhale and exhale markers of the main stage.
        viewModel.hideOverlayEvent.observe(viewLifecycleOwner) { NavigationHandler(4, this).invoke(it) }
        viewModel.breathingEvent.observe(viewLifecycleOwner) {
            showInstruction(getString(R.string.breathe_out))
        }
        viewModel.characterNameEvent.observe(viewLifecycleOwner) { name ->
            showMessage(getString(R.string.lets_begin_breathing, name))
        }
        viewModel.stopAnimationEvent.observe(viewLifecycleOwner) {
            // Resetting progress to 0 after cancelling makes the next playAnimation start from the
            // first frame.
            binding.loadingAnimation.run {
                cancelAnimation()
                progress = 0f
            }
        }
        // A tap on play hides the controls; a reset brings them back.
        viewModel.scheduleResetEvent.observe(viewLifecycleOwner) { MultiActionCallback(0, this).invoke(it) }
        viewModel.resetEvent.observe(viewLifecycleOwner) { DrawLambda(1, this).invoke(it) }
    }

    /**
     * Reads the story from the arguments again instead of using viewModel.story, and sends the
     * subscription screen analytics for a subscribe tap from the breathing player.
     */
    private fun openSubscription() {
        // The arguments must hold the story; story!! throws otherwise.
        val story = arguments?.getParcelable<Story>("extra_story")
        startActivity(
            Intent(requireContext(), SubscribeActivity::class.java).apply {
                putExtra(
                    "program_name_ref",
                    AccountAnalyticsParams(
                        action = Action.SUBSCRIBE_TAPPED,
                        origin = Origin.BreathingPlayer,
                        storyId = story!!.id,
                        storyType = story.contentType,
                        storyName = story.name,
                    )
                )
                putExtra("screen_type", ScreenType.STANDARD)
                // With CLEAR_TOP, a SubscribeActivity already in the task is reused and the
                // activities above it are closed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
    }

    /** A breathing instruction shows like a message and fades away again. */
    fun showInstruction(text: String?) {
        showMessageThenHide(text)
    }

    /**
     * Subtitles take the same show-then-fade path as instructions.
     */
    fun setSubtitle(text: String?) {
        showInstruction(text)
    }

    /**
     * Sets the title text without any fade, so the current alpha stays as it is.
     */
    fun setQuery(text: String?) {
        binding.setTitle(text)
    }

    /**
     * Fades in over 500 ms and starts a 500 ms fade-out 2500 ms later. Each call queues its own
     * fade-out and none removes an earlier one; only stopEvent and onStop clear the queue.
     */
    fun showMessageThenHide(quote: String?) {
        showMessage(quote)
        handler.postDelayed(
            {
                // After 2.5 s the title fades out again.
                binding.titleView.animate().alpha(0f).setDuration(500).start()
            },
            2500,
        )
    }

    /**
     * The text is set before the fade-in starts, so the view never fades in showing the old
     * message. This method never fades the title out.
     */
    fun showMessage(quote: String?) {
        binding.setTitle(quote)
        binding.titleView.animate().alpha(1f).setDuration(500).start()
    }

    override val logTag: String
        get() = "BreathingFragment"

    override val layoutId: Int
        get() = R.layout.fragment_breathing

    /**
     * Assigned in onStart, and reading it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var introBackgroundPlayer: ExoPlayer

    lateinit var soundPlayer: ExoPlayer
}
