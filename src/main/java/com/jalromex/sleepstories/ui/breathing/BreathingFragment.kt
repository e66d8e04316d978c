package com.jalromex.sleepstories.ui.breathing

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.databinding.PlayerBindingBase
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.gms.internal.measurement.bc_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import f7.o_2
import l7.l
import n6.u_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import t6.n_2
import u6.c_2
import ui.viewmodel.ErrorViewViewModel
import v2.c4_2
import w6.d0_2
import w6.t_2

/**
 * Both players are rebuilt in every onStart, so the lateinit players are only assigned from the
 * first onStart on, and onStop calls e1() on both.
 */
class BreathingFragment : BaseFragment<PlayerBindingBase>() {

    private val viewModel: BreathingViewModel by viewModel()

    private val introMusicUri = Uri.parse("asset:///breathing_intro_music_loop.m4a")
    /**
     * Delayed posts on this main-looper handler reach the players and view model; they are removed
     * only when stopEvent fires.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val cacheDataSource: c_2.a_2 by inject(named("quick_cache_data_source"))

    override fun onStart() {
        super.onStart()
        val playerBuilder = t_2(requireContext())
        val mediaSourceFactory = o_2(n_2.a_2(requireContext()), l())
        val dataSourceFactory = cacheDataSource
        mediaSourceFactory.b = dataSourceFactory
        val factoryLoader = mediaSourceFactory.a
        // Cached delegate factories are dropped when the data source factory changes
        if (dataSourceFactory !== factoryLoader.e) {
            factoryLoader.e = dataSourceFactory
            factoryLoader.b.clear()
            factoryLoader.d.clear()
        }
        bc_2.g(!playerBuilder.t)
        playerBuilder.d = w6.n_2(mediaSourceFactory)
        soundPlayer = playerBuilder.a()
        // The intro player is built without the cached data source factory, since its media is a
        // packaged asset URI.
        introBackgroundPlayer = t_2(requireContext()).a()
        val introMediaItem = u_2.b(introMusicUri)
        introBackgroundPlayer.Q0(introMediaItem)
        introBackgroundPlayer.h()
        // Runs last, after both lateinit players have been assigned.
        viewModel.resetState()
    }

    override fun onStop() {
        super.onStop()
        soundPlayer.e1()
        introBackgroundPlayer.e1()
        binding.loadingAnimation.pauseAnimation()
        // Set to null so a later stop only disposes a subscription that was set again.
        viewModel.progressDisposable?.dispose()
        viewModel.progressDisposable = null
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.errorRetry.setAction(
            ErrorViewViewModel(
                description = getString(R.string.error_content_loading),
                hasRetryAction = true,
                viewModel = viewModel,
            ),
        )
        // Either argument may be missing, which leaves story or originParams null.
        viewModel.story = arguments?.getParcelable<Story>("extra_story")
        viewModel.originParams = arguments?.getParcelable<OriginAnalyticsParams>("extra_screen_origin")
        binding.viewModel = viewModel
        // The view model receives the loading animation's animator callbacks directly.
        binding.loadingAnimation.addAnimatorListener(viewModel)
        binding.overlayCompose.apply {
            setViewCompositionStrategy(
                c4_2.b_2.a,
            )
            setContent {
                BreathingContent()
            }
        }

        viewModel.titleEvent.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.statusEvent.observe(viewLifecycleOwner) {
            showMessageThenHide(it)
        }
        viewModel.subscribeEvent.observe(viewLifecycleOwner) {
            RxAlertDialog.subscribeToContinue(this)?.subscribe()
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel.introFinishedEvent.observe(viewLifecycleOwner) {
            // The main sound starts 200 ms after the intro finishes, unless stopEvent clears the
            // handler first.
            handler.postDelayed(
                {
                    soundPlayer.h()
                },
                200,
            )
        }
        viewModel.introCompleteEvent.observe(viewLifecycleOwner) {
            // Each intro completion sets a new item on the intro player and starts it again.
            introBackgroundPlayer.Q0(u_2.b(it))
            introBackgroundPlayer.h()
        }
        viewModel.mainCompleteEvent.observe(viewLifecycleOwner) {
            // This only sets the item; playback starts in the introFinishedEvent callback.
            soundPlayer.Q0(u_2.b(it))
        }
        viewModel.elapsedEvent.observe(viewLifecycleOwner) {
            binding.setElapsedPercentage(it)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.setLoading(it)
        }
        viewModel.wellDoneEvent.observe(viewLifecycleOwner) {
            handler.postDelayed(
                {
                    viewModel.logWellDoneShown(it)
                },
                300,
            )
        }
        viewModel.stopEvent.observe(viewLifecycleOwner) {
            handler.removeCallbacksAndMessages(null)
        }
        viewModel.hideOverlayEvent.observe(viewLifecycleOwner) {
            // Only a non-null value hides the overlay.
            it?.run {
                binding.overlayScrim.visibility = View.GONE
                binding.overlayCompose.visibility = View.GONE
            }
        }
        viewModel.breathingEvent.observe(viewLifecycleOwner) { ratio ->
            binding.overlayBackground.run {
                scaleX = ratio
                scaleY = ratio
            }
        }
        viewModel.characterNameEvent.observe(viewLifecycleOwner) { name ->
            binding.overlayText.text =
                getString(R.string.breathing_tap_the_screen_and_hold_your_breath, name)
        }
        viewModel.showOverlayEvent.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.overlayBackground.run {
                    // The overlay starts at 30% scale each time it is shown, the same value
                    // resetEvent applies.
                    val scale = 0.3f
                    scaleX = scale
                    scaleY = scale
                }
            }
            binding.overlayScrim.visibility = if (show) View.VISIBLE else View.GONE
            binding.overlayCompose.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.stopAnimationEvent.observe(viewLifecycleOwner) {
            binding.loadingAnimation.run {
                cancelAnimation()
                progress = 0f
            }
        }
        viewModel.drawEvent.observe(viewLifecycleOwner) { (progress, text, color) ->
            binding.loadingAnimation.apply {
                // When text is non-null, the red-text animation is loaded and recoloured;
                // otherwise the plain animation keeps its own colours.
                setAnimation(
                    if (text == null) R.raw.loading_animation else R.raw.loading_animation_red_text,
                )
                setProgress(progress)
                text?.let {
                    // "**" matches every layer, so the whole animation is tinted with the colour.
                    addValueCallback(
                        KeyPath("**"),
                        LottieProperty.COLOR_FILTER,
                    ) {
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
                    }
                    // Each character also gets a callback on its own layer subtree, and a repeated
                    // character registers the same key path again.
                    text.toList().forEach { char ->
                        addValueCallback(
                            KeyPath("$char", "**"),
                            LottieProperty.COLOR_FILTER,
                        ) {
                            PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
                        }
                    }
                }
            }
        }
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            binding.overlayBackground.run {
                scaleX = 0.3f
                scaleY = 0.3f
            }
            binding.overlayText.text = ""
            binding.overlayScrim.visibility = View.GONE
            binding.overlayCompose.visibility = View.GONE
        }
    }

    fun showMessageThenHide(quote: String?) {
        showMessage(quote)
        handler.postDelayed(
            {
                // After 2.5 s the title is cleared through titleEvent, which sends null back into
                // showMessage.
                viewModel.titleEvent.postValue(null)
            },
            2500,
        )
    }

    fun showMessage(quote: String?) {
        binding.setTitle(quote)
        binding.titleView.animate().alpha(1f).setDuration(500).start()
    }

    override val logTag: String
        get() = "BreathingFragment"

    override val layoutId: Int
        get() = R.layout.fragment_breathing

    lateinit var introBackgroundPlayer: d0_2

    lateinit var soundPlayer: d0_2
}
