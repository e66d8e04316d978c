package com.jalromex.sleepstories.ui.library.playlist

import alerts.showText
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.r_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.databinding.PlaylistDetailsBindingBase
import app.navigation3.ToggleFlags
import i.d_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.playlist.details.PlaylistDetailsViewModel
import app.playlist.details.PlaylistStoriesAdapter
import app.playlist.details.StorySelector
import tracking.logActionWithDefaults

class PlaylistDetailsFragment : BaseFragment<PlaylistDetailsBindingBase>() {
    private lateinit var detailsAdapter: PlaylistStoriesAdapter
    private lateinit var recycledViewPool: r_2

    private val navArgs: PlaylistDetailsFragmentArgs by navArgs()

    /**
     * Koin passes these parameters by position, so their order must match the view model's
     * declared parameters.
     */
    private val viewModel: PlaylistDetailsViewModel by viewModel {
        parametersOf(
            navArgs.playlistId,
            navArgs.groupName,
            navArgs.shouldStartPlayback,
            navArgs.isNewPlaylist,
            navArgs.isCustomPlaylist
        )
    }

    /**
     * This view model is scoped to the activity, so selections made on other screens in the same
     * activity reach this one through selectionEvent.
     */
    private val headerViewModel: StorySelector by activityViewModel()

    /**
     * registerForActivityResult must be called before the fragment is created, which is why it is
     * a property initializer. The playlist is reloaded whatever the result.
     */
    private val resultLauncher = registerForActivityResult(d_2()) {
        viewModel.loadPlaylist()
    }

    /**
     * The navigation arguments are copied into the view model before any view exists, so its state
     * is set before observers attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isLoading = navArgs.isNewPlaylist
        viewModel.groupName = navArgs.groupName
        viewModel.isLoading = navArgs.isNewPlaylist
        viewModel.autoPlayPending =
            PlaylistDetailsFragmentArgs.fromBundle(requireArguments()).shouldStartPlayback
        viewModel.playlistId = navArgs.playlistId
        // The value is read but not used
        navArgs.isCustomPlaylist
    }

    override val layoutId: Int
        get() = R.layout.fragment_playlist_details

    override val logTag: String
        get() = "PlaylistViewerFragment"

    override fun onResume() {
        super.onResume()
        viewModel.settings.analyticsProvider.logActionWithDefaults(viewModel.origin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is recreated with each view, and the view model fills both callback
        // parameters.
        detailsAdapter = PlaylistStoriesAdapter(requireContext(), viewModel, viewModel)
        binding.playlistRecycler.adapter = detailsAdapter
        binding.item = viewModel
        // This clips the header image to the view's outline, for example a rounded background
        // shape.
        binding.headerView.header2ViewImage.setClipToOutline(true)
        binding.headerView.onRetryClick = { viewModel.onRetryClicked() }
        binding.headerView.onPlaybackClick = { viewModel.onHeaderClick() }
        // This runs before onResume, so the analytics call there logs the origin taken from the
        // navigation arguments.
        viewModel.updateOrigin(navArgs.selectedContentOriginHolder)

        viewModel.openPlaylistEvent
            .observe(viewLifecycleOwner, { story ->
                val action = PlaylistDetailsFragmentDirections.actionOpenNowPlaying(story)
                findNavController().navigate(action)
            })
        viewModel.currentTrackIndexEvent
            .observe(viewLifecycleOwner, { index ->
                binding.playlistRecycler.smoothScrollToPosition(index)
            })
        viewModel.onStoryClicked.observe(viewLifecycleOwner, { story ->
            findNavController().navigate(
                PlaylistDetailsFragmentDirections.actionOpenStory(story.id, true)
            )
        })
        viewModel.playlistEvent.observe(viewLifecycleOwner, {
            detailsAdapter.submitList(it)
        })
        viewModel.contentVisibleEvent.observe(viewLifecycleOwner, {
            binding.headerView.setIsPlaylistViewLocked(viewModel.contentLocked)
        })
        viewModel.refreshEvent.observe(viewLifecycleOwner, {
            detailsAdapter.notifyDataSetChanged()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, {
            showSnackbar(getString(R.string.error_storage))
        })
        viewModel.navigateEvent
            .observe(viewLifecycleOwner, { data ->
                findNavController().navigate(
                    PlaylistDetailsFragmentDirections.actionOpenStory(data.id, data.isPlayable ?: false)
                )
            })
        viewModel.restoreEvent
            .observe(viewLifecycleOwner, {
                viewModel.onRestoreClicked()
            })
        viewModel.errorEvent
            .observe(viewLifecycleOwner, {
                binding.headerView.setIsPlaylistViewLocked(viewModel.contentLocked)
            })
        viewModel.rentedEvent
            .observe(viewLifecycleOwner, {
                findNavController().navigate(
                    PlaylistDetailsFragmentDirections.actionOpenStory(it.id, it.isPlayable ?: false)
                )
            })
        viewModel.purchaseEvent
            .observe(viewLifecycleOwner, {
                viewModel.onBuyClicked(it)
            })
        viewModel.messageEvent
            .observe(viewLifecycleOwner, { data ->
                showSnackbar(data)
            })
        viewModel.playlistTabEvent
            .observe(viewLifecycleOwner, {
                (activity as? MainActivity)?.updateTabVisibility(it)
            })
        viewModel.dispatchEvent.observe(viewLifecycleOwner, { action ->
            viewModel.dispatch(action)
        })
        viewModel.sideEffectEvent.observe(viewLifecycleOwner, {
            binding.playlistRecycler.scrollToPosition(0)
        })
        viewModel.editProfileEvent.observe(viewLifecycleOwner, {
            findNavController().navigate(PlaylistDetailsFragmentDirections.actionEditProfile())
        })
        viewModel.backEvent.observe(viewLifecycleOwner, {
            // Only an explicit true goes back. False and null are ignored.
            if (it == true) {
                activity?.onBackPressed()
            }
        })
        viewModel.customPlaylistEvent.observe(viewLifecycleOwner, {
            // A false value pops this screen off the navigation stack. True leaves it open.
            if (!it) {
                findNavController().popBackStack()
            }
        })
        viewModel.emptyVisibleEvent.observe(viewLifecycleOwner, {
            binding.headerView.setIsPlaylistViewLocked(it)
        })

        viewModel.selectedPlaylistEvent.observe(viewLifecycleOwner, {
            detailsAdapter.notifyDataSetChanged()
        })

        viewModel.favoriteEvent.observe(viewLifecycleOwner, {
            viewModel.updateOrigin(navArgs.selectedContentOriginHolder)
        })

        viewModel.retryEvent.observe(viewLifecycleOwner, {
            viewModel.resume()
        })

        viewModel.trackCountEvent.observe(viewLifecycleOwner, {
            binding.headerView.setStoryListTitle(
                if (it) getString(R.string.playlist_details_choose_your_welcome_story) else ""
            )
        })

        // A selection made on the shared activity-scoped selector replaces this playlist's
        // content.
        headerViewModel.selectionEvent.observe(viewLifecycleOwner, Observer {
            viewModel.updatePlaylistContent(it)
        })

        viewModel.rentedContentEvent.observe(viewLifecycleOwner, Observer {
            detailsAdapter.notifyDataSetChanged()
        })

        viewModel.restoreEvent2.observe(viewLifecycleOwner, Observer {
            // A snackbar is shown only when the event and its errorMessage are both non-null.
            it?.errorMessage?.let(::showSnackbar)
        })

        viewModel.messageEvent2.observe(viewLifecycleOwner, Observer {
            showSnackbar(it)
        })

        viewModel.actionEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(it)
        })

        // The safe cast skips the playback-state update when the host is not MainActivity.
        val act = (requireActivity() as? MainActivity)
        act?.setPlaybackState(
            ToggleFlags.Explicit(24, false, false, false)
        )
    }

    private fun showSnackbar(message: String) {
        showText(this.context, message, -1)
    }

    override fun onFragmentVisible() {
    }
}
