package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.model.story.Story
import app.scheduler.android.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.components.Resource
import ui.components.plusAssign
import app.playlist.rename.EditPlaylistNameFragmentArgs
import app.playlist.rename.PlaylistPickerViewModel

/**
 * Lets the user add the story passed under "story_data_ref" to a custom playlist, or start a new
 * one.
 */
class PlaylistPickerFragment : Fragment() {

    val viewModel by viewModel<PlaylistPickerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view tree, so it is torn down and
            // rebuilt with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NMTheme {
                    PlaylistPickerScreen(
                        viewModel,
                        onBack = findNavController()::navigateUp,
                        onCreateNewPlaylist = viewModel::createNewPlaylist,
                        onPlaylistSelected = { playable ->
                            viewModel.savePlayable(playable)
                        },
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, so coming back from playlist creation tracks the screen again.
     */
    override fun onResume() {
        super.onResume()

        viewModel.analytics.screens.trackScreen(Origin.PlaylistPicker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        viewModel.navigateToCreatePlaylist
            .observe(viewLifecycleOwner, Observer { playable ->
                findNavController().navigate(
                    R.id.create_playlist,
                    PlaylistNameFragmentArgs(playable).toBundle(),
                )
            })

        viewModel.playableUpdatedEvent
            .observe(viewLifecycleOwner, Observer {
                findNavController().navigateUp()
            })

        viewModel.navigateToEditPlaylistName
            .observe(viewLifecycleOwner, Observer { playlistId ->
                findNavController().navigate(
                    R.id.playlist_name,
                    EditPlaylistNameFragmentArgs(playlistId).toBundle(),
                )
            })

        viewModel.playableUpdateErrorEvent
            .observe(viewLifecycleOwner, Observer {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            })

        with(viewModel) {
            // Without a story, playableUpdatedEvent is set at once and the observer above
            // navigates back.
            val selectedStory = arguments?.getParcelable<Story>("story_data_ref")
            if (selectedStory != null) {
                story = selectedStory
                // Shows loading until onPlaylistsLoaded or onPlaylistsError replaces this value.
                playlists.value = Resource.Loading(null, null, null)
                disposables += repository.getCustomPlaylistsCache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { cache -> onPlaylistsLoaded(cache) },
                        { error -> onPlaylistsError(error) },
                    )
            } else {
                // Nothing to add without a story
                playableUpdatedEvent.value = Unit
            }
        }
    }
}
