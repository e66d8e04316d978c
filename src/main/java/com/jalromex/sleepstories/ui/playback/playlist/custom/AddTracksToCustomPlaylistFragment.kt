/*
 * Shows a Compose add-tracks screen driven by two view models and relays events between them. The
 * suggestions model is scoped to this fragment. The playlist model is shared with the hosting
 * activity. onViewCreated wires each model's LiveData events to the other's handlers, tied to the
 * view lifecycle. It then loads suggestions and starts the playlist model with the playlist from
 * the navigation arguments.
 */
package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import customplaylist.AddTracksScreen
import app.playlist.rename.AddTracksToCustomPlaylistFragmentArgs
import app.playlist.rename.SuggestionsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.trackScreen
import app.listeners.CustomPlaylistViewModel

class AddTracksToCustomPlaylistFragment : Fragment() {

    private val tracksViewModel by viewModel<SuggestionsViewModel>()
    /**
     * Activity-scoped, so every fragment in the same activity gets this same instance.
     */
    internal val playlistViewModel by activityViewModel<CustomPlaylistViewModel>()
    private val navArgs by navArgs<AddTracksToCustomPlaylistFragmentArgs>()

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not only on first creation, with origin
        // PlaylistAddTracks.
        tracksViewModel.analytics.screenTracker.trackScreen(
            OriginAnalyticsParams(origin = Origin.PlaylistAddTracks).origin!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed,
            // matching the lifetime of the observers registered in onViewCreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AddTracksScreen(tracksViewModel, playlistViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playlistViewModel.playlistLoadedEvent.observe(viewLifecycleOwner) { tracksViewModel.onPlaylistLoaded(it) }
        playlistViewModel.storyToggledEvent.observe(viewLifecycleOwner) { tracksViewModel.onStoryToggled(it) }
        tracksViewModel.errorEvent.observe(viewLifecycleOwner) { playlistViewModel.onError(it) }
        playlistViewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        playlistViewModel.closeTabEvent.observe(viewLifecycleOwner) { tracksViewModel.closeTab(it) }

        // Closing the playlist finishes the whole hosting activity, not just this fragment.
        playlistViewModel.closePlaylistEvent.observe(viewLifecycleOwner) { activity?.finish() }
        playlistViewModel.originEvent.observe(viewLifecycleOwner) { tracksViewModel.updateOrigin(it) }
        tracksViewModel.loadingEvent.observe(viewLifecycleOwner) { playlistViewModel.updateLoadingState(it) }
        playlistViewModel.limitReachedEvent.observe(viewLifecycleOwner) { tracksViewModel.onLimitReached() }

        // Back presses go to the playlist model instead of the default back handling, and the
        // callback is removed along with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            playlistViewModel.onBackPressed()
        }
        playlistViewModel.storyAddedEvent.observe(viewLifecycleOwner) { tracksViewModel.onStoryAdded(it) }

        tracksViewModel.loadCustomPlaylistsSuggestions()

        // navArgs reads this fragment's arguments, which AddFavoritesToCustomPlaylistActivity
        // supplies as the graph's start arguments from its intent extras.
        playlistViewModel.start(navArgs.getCustomPlaylist())

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            playlistViewModel.onBackPressed()
        }
    }
}
