/*
 * Drives the full-screen player for one story, turning fragment arguments and view-model events
 * into bound views and media service starts. newInstance packs the story id, origin, group name,
 * repeat mode and playlist into arguments, and readArguments reads them back in onViewCreated.
 * setupViewModel hands those values to PlayerViewModel and starts loadStory, whose storyResult
 * fills the story field, the narrator text and the background. Many LiveData observers then map
 * integer playback and caching codes to animation, progress-bar and service calls. Replay mode
 * comes from three places: the arguments, a local broadcast received between onStart and onStop,
 * and the view model's replayModeEvent.
 */
package com.jalromex.sleepstories.ui.playback.player.ui.player

import analytics.PlaybackAnalyticsParams

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.flaviofaria.kenburnsview.KenBurnsView
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.MediaMessage
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.BasePlaylist
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity

import common.Resource

import databinding.FragmentPlayerBinding

import errorview.ErrorState

import gesture.DismissGestureListener

import messaging.MessageHelper

import navigation.StoryIntentFactory

import player.PlayerComposeContent
import player.PlayerViewModel

import seekbar.OnSeekListener

import service.createDownloadIntent
import service.createStreamIntent

import state.LoadingStatus
import timber.log.Timber

class PlayerFragment :
    BaseFragment<FragmentPlayerBinding>(),
    OnSeekListener {
    /**
     * Filled from arguments by readArguments and passed to the view model in setupViewModel, so
     * readArguments must run first.
     */
    private var storyId: String? = null
    private var groupName: String? = null
    private var screenOrigin: OriginAnalyticsParams? = null
    /**
     * Stays null until storyResult delivers a Success with data; the streaming branch of the
     * cachingState observer needs it.
     */
    private var story: Story? = null
    private var playlist: BasePlaylist? = null
    /**
     * True only when the "repeatMode" argument is exactly 1; applied to the binding at the end of
     * onViewCreated.
     */
    private var isReplayMode = false

    private val viewModel: PlayerViewModel by viewModel()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the openStoryEvent observer launches it, and its results go
     * to handleActivityResult.
     */
    private val createPlaylistLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(20001, result)
        }

    private val mediaEventReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // A missing extra gives null, which turns replay mode off: only a message whose
                // value is 1 turns it on.
                val message = intent.getParcelableExtra<MediaMessage>("payload_message")
                setReplayMode(message != null && message.value == 1)
                Timber.tag(getLogTag()).i("Receiving media event message")
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        observeViewModel()
        setupViewModel()
        showDescription()
        setupBackPress()

        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view, not the fragment instance.
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayerComposeContent()
            }
        }
        // The error view is given the content-loading error text and the view model.
        binding.errorLayout.setErrorState(
            ErrorState(
                getString(R.string.error_content_loading),
                true,
                viewModel,
            ),
        )

        // Registers this fragment as the seek listener, so drags on the progress view reach
        // onSeek.
        binding.progressView.setListener(this)

        // Applies the replay mode from the arguments; later broadcasts and replayModeEvent can
        // overwrite it.
        setReplayMode(isReplayMode)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first, so playback state is
        // refreshed after the app was in the background.
        viewModel.onScreenResumed()
        viewModel.refreshPlaybackState()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so media events are only handled while
        // the fragment is visible.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mediaEventReceiver, IntentFilter("twilight-media-service-events"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mediaEventReceiver)
    }

    /**
     * Called by the progress view (registered in onViewCreated) with the chosen position; the
     * fragment only forwards it.
     */
    override fun onSeek(position: Long) {
        viewModel.seekTo(position)
    }

    private fun readArguments() {
        storyId = arguments?.getString("storyId")
        groupName = arguments?.getString("groupName")
        screenOrigin = arguments?.getParcelable("screenOrigin") as? OriginAnalyticsParams?
        isReplayMode = arguments?.getInt("repeatMode") == 1
        playlist = arguments?.getParcelable<BasePlaylist>("playlist")
    }

    private fun observeViewModel() {
        viewModel.storyResult
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Loading -> binding.setLoadingStatus(LoadingStatus.LOADING)
                    is Resource.Error -> binding.setLoadingStatus(LoadingStatus.ERROR)
                    is Resource.Success -> {
                        binding.setLoadingStatus(LoadingStatus.DONE)
                        // A Success with null data sets the DONE status but leaves the story and
                        // views as they were.
                        it.data?.let { story ->
                            this.story = story

                            binding.setStory(this.story)

                            viewModel.onStoryLoaded()

                            binding.progressView.setLength(story.length)
                            // Both calls receive story.length, as the length and as the position.
                            binding.progressView.updatePosition(story.length, true)
                            // Content types "song" and "lullaby" use sung_by and "music" uses
                            // performed_by. "story", "meditation", "daily_diary", "moment" and any
                            // unknown type use told_by; for example "lullaby" with narrator Sam
                            // gives the sung_by text with Sam.
                            binding.narratorText.text =
                                when (story.contentType) {
                                    "story" -> getString(R.string.told_by, story.narrator)
                                    "song" -> getString(R.string.sung_by, story.narrator)
                                    "music" -> getString(R.string.performed_by, story.narrator)
                                    "meditation" ->
                                        getString(R.string.told_by, story.narrator)
                                    "lullaby" -> getString(R.string.sung_by, story.narrator)
                                    "daily_diary" ->
                                        getString(R.string.told_by, story.narrator)
                                    "moment" -> getString(R.string.told_by, story.narrator)
                                    else -> getString(R.string.told_by, story.narrator)
                                }

                            setBackground(story)
                        }
                    }

                    else -> {
                        // Any other Resource subtype is only logged.
                        Timber.tag(PlayerFragment::class.java.simpleName).d("Filter error")
                    }
                }
            }
        // The replay button appears whenever playback is not running.
        viewModel.playingState.observe(viewLifecycleOwner) { isPlaying ->
            setReplay(!isPlaying)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { activity?.onBackPressed() }
        viewModel.positionEvent.observe(viewLifecycleOwner) { position ->
            binding.progressView.updatePosition(position, false)
            binding.playbackAnimation.invalidate()
        }
        viewModel.downloadFailedEvent.observe(viewLifecycleOwner) { showDownloadFailed() }
        // Code 0 pauses both the animation and the progress view, 1 starts the animation only, and
        // 2 resumes both; other codes do nothing.
        viewModel.playbackEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                0 -> {
                    binding.playbackAnimation.pauseAnimation()
                    binding.progressView.pause()
                }
                1 -> {
                    binding.playbackAnimation.playAnimation()
                }
                2 -> {
                    binding.playbackAnimation.resumeAnimation()
                    binding.progressView.resume()
                }
            }
        }
        // Code 0 starts the download service, and code 2 starts the streaming service with the
        // view model's playbackQueue; other codes do nothing.
        viewModel.cachingState.observe(viewLifecycleOwner) { cachingState ->
            when (cachingState) {
                0 -> {
                    val intent =
                        createDownloadIntent(
                            requireContext(),
                        )
                    requireActivity().startService(intent)
                }
                2 -> {
                    // If code 2 arrives before the story has loaded, no stream service starts, and
                    // this observer only runs again when cachingState emits again.
                    if (story != null) {
                        val analytics =
                            PlaybackAnalyticsParams(
                                screenOrigin,
                                story,
                                groupName,
                            )
                        val intent =
                            createStreamIntent(
                                requireContext(),
                                viewModel.playbackQueue,
                                analytics,
                            )
                        requireActivity().startService(intent)
                    }
                }
                else -> { }
            }
        }
        viewModel.createPlaylistEvent.observe(viewLifecycleOwner) { openCreatePlaylist(it) }
        // Every error event shows the same generic message, whatever the payload.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            MessageHelper.create()
                .showMessage(context, getString(R.string.something_wrong_error), -1)
        }
        viewModel.downloadState.observe(viewLifecycleOwner) { binding.downloadIcon.setState(it) }
        // The story intent is sent through the activity-result launcher, not startActivity, so its
        // result comes back to handleActivityResult.
        viewModel.openStoryEvent.observe(viewLifecycleOwner) { story ->
            val intent =
                StoryIntentFactory.create(
                    context = requireContext(),
                    storyId = story.id,
                    contentType = story.contentType,
                )
            createPlaylistLauncher.launch(intent)
        }
        // The story is rebound first, and the message is chosen from the new isFavorited value:
        // true gives the added text, false the removed text.
        viewModel.favoriteChanged.observe(viewLifecycleOwner) { story ->
            binding.setStory(story)

            if (story.isFavorited) {
                MessageHelper.show(
                    requireContext(),
                    getString(R.string.add_to_favorites_success),
                    -1,
                )
            } else {
                MessageHelper.show(
                    requireContext(),
                    getString(R.string.remove_from_favorites_success),
                    -1,
                )
            }
        }
        viewModel.controlsVisible.observe(viewLifecycleOwner) {
            if (it) {
                this.showInitial()
            } else {
                this.hideControls()
            }
        }
        viewModel.replayModeEvent.observe(viewLifecycleOwner) {
            setReplayMode(it)
        }
        viewModel.removedFromDownloads.observe(viewLifecycleOwner) { contentTitle ->
            MessageHelper.show(
                context,
                getString(R.string.removed_from_downloaded, contentTitle),
                0,
            )
        }
        // Each new title rebinds the title and sets the view model on the controls layout again.
        viewModel.playlistTitle.observe(viewLifecycleOwner) { playlist ->
            binding.setPlaylistTitle(playlist)
            binding.controlsLayout.setViewModel(viewModel)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBackPress() {
        // A dismiss gesture on the background image has the same effect as closeEvent: it triggers
        // the activity's back press.
        val touchListener: DismissGestureListener =
            object : DismissGestureListener(context) {
                override fun onDismiss() {
                    activity?.onBackPressed()
                }
            }
        binding.animatedImage.setOnTouchListener(touchListener)
    }

    /**
     * Story id, origin and playlist must be set before loadStory; its result arrives through the
     * storyResult observer registered just before.
     */
    private fun setupViewModel() {
        viewModel.setStoryId(storyId)
        viewModel.setScreenOrigin(screenOrigin)
        viewModel.setPlaylist(playlist)
        viewModel.loadStory()

        binding.setViewModel(viewModel)
    }

    private fun showDownloadFailed() {
        MessageHelper.show(
            context,
            getString(R.string.download_failed),
            0,
        )
    }

    /**
     * Layout used by BaseFragment for the binding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_player

    override fun getLogTag(): String = PlayerFragment::class.java.simpleName

    override fun setupViews() {
        super.setupViews()
        // Keeps the media route button visible.
        binding.mediaRouteButton.setAlwaysVisible(true)
    }

    private fun showInitial() {
        binding.setControlsVisibility(View.VISIBLE)
    }

    private fun showDescription() {
        // Called once from onViewCreated with the context and the media route button.
        k8.a_2.a(requireContext(), binding.mediaRouteButton)
    }

    private fun hideControls() {
        // HIDDEN_VISIBILITY is View.GONE, so hidden controls take no layout space.
        binding.setControlsVisibility(HIDDEN_VISIBILITY)
    }

    private fun setBackground(story: Story) {
        // The transition generator is set only while the image has no drawable, i.e. before the
        // first image is shown: a 30000 ms transition with linear interpolation.
        if (binding.animatedImage.drawable == null) {
            val transitionGenerator = RandomTransitionGenerator(30000.toLong(), LinearInterpolator())
            binding.animatedImage.setTransitionGenerator(transitionGenerator)
        }
        val placeholderDrawable =
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // A null or empty colour falls back to colorPrimary. Otherwise the string must be in a
        // form Color.parseColor accepts, such as "#1A2B3C"; other strings make it throw
        // IllegalArgumentException.
        val color = story.backgroundColour
        val drawable =
            if (color.isNullOrEmpty()) {
                placeholderDrawable
            } else {
                ColorDrawable(
                    Color.parseColor(
                        story.backgroundColour,
                    ),
                )
            }
        val imageView: KenBurnsView = binding.animatedImage
        // The request is built for the story's background URL and this image view, and is given
        // the colour drawable chosen above and the bundled volcano drawable.
        val imageLoader = d4.a_2.a(imageView.context)
        val request = p4.h_2.a_2(imageView.context).f(story.backgroundUrl).x(imageView)
        request.b(false)
        request.e(false)
        request.m(drawable)
        request.h(R.drawable.player_background_volcano)
        imageLoader.b(request.c())
    }

    private fun setReplay(isReplay: Boolean) {
        // Sets both the binding variable and the replay button's visibility directly, so both
        // always get the same value.
        binding.setReplayVisible(isReplay)
        binding.controlsLayout.replayButton.visibility = if (isReplay) View.VISIBLE else View.GONE
    }

    /**
     * Public and called from the broadcast receiver, the replayModeEvent observer and
     * onViewCreated; a null value leaves the binding unchanged.
     */
    fun setReplayMode(replayMode: Boolean?) {
        replayMode?.let {
            binding.setIsReplayMode(it)
        }
    }

    private fun handleActivityResult(
        requestCode: Int,
        result: ActivityResult,
    ) {
        result.b()
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun openCreatePlaylist(story: Story) {
        activity?.let { activity ->
            startActivity(CreatePlaylistMainActivity.newIntent(activity, story))
        }
    }

    companion object {
        /**
         * View.GONE rather than INVISIBLE, so hidden controls free their space.
         */
        const val HIDDEN_VISIBILITY = View.GONE

        /**
         * The keys written here must match those read in readArguments; a repeatMode of 1 starts
         * in replay mode, and playlist defaults to null.
         */
        fun newInstance(
            storyId: String?,
            screenOrigin: OriginAnalyticsParams?,
            groupName: String?,
            repeatMode: Int,
            playlist: BasePlaylist? = null,
        ): PlayerFragment =
            PlayerFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("storyId", storyId)
                        putString("groupName", groupName)
                        putParcelable("screenOrigin", screenOrigin)
                        putParcelable("playlist", playlist)
                        putInt("repeatMode", repeatMode)
                    }
            }
    }
}
