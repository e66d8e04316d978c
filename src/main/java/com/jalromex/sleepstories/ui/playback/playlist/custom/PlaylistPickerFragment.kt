/*
 * Adds one story, taken from the fragment arguments, to a custom playlist chosen on a Compose
 * screen. The playlists come from the cache repository and are published through storyState: first
 * as Loading, then as Success or ContentError. Three events end or redirect the screen.
 * loadingEvent finishes the activity, deleteEvent asks a hosting CreatePlaylistMainActivity to
 * show the create-playlist screen, and storiesEvent reports the add result. With any other host
 * activity the cast gives null and the create request does nothing.
 */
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
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.components.Resource
import ui.components.DisposableUtils
import app.playlist.rename.CustomPlaylistDetailViewModel as PlaylistPickerViewModel
import app.playlist.AddToPlaylistScreen
import tracking.trackScreen

class PlaylistPickerFragment : Fragment() {

    val viewModel by viewModel<PlaylistPickerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle of the fragment's view tree is
            // destroyed, not when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AddToPlaylistScreen.Content(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning from another screen logs the screen again.
        viewModel.storiesFetcher.screens.trackScreen(Origin.AddToSelectedPlaylist)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission closes the hosting activity; the emitted value is ignored.
        viewModel.loadingEvent
            .observe(viewLifecycleOwner, Observer {
                activity?.finish()
            })

        // The create row (SwitchAction0) asks for a new playlist through deleteEvent.
        viewModel.deleteEvent
            .observe(viewLifecycleOwner, Observer {
                (activity as? CreatePlaylistMainActivity)?.showCreatePlaylistFragment()
            })

        // A saved story closes the picker with a confirmation; a failed save only tells the user.
        viewModel.storiesEvent
            .observe(viewLifecycleOwner, Observer { result ->
                val message = result.data
                // Both conditions must hold. A Success carrying null data, or any other result
                // type, shows the generic error.
                if (result is Resource.Success && message != null) {
                    // storyName and playlistName fill the string's placeholders in that order.
                    val text = getString(R.string.song_added_to_playlist, message.storyName, message.playlistName)
                    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
                    // Only a successful add closes the picker; on failure it stays open so the
                    // user can try again.
                    activity?.finish()
                } else {
                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            })

        with(viewModel) {
            // Without a story there is nothing to add, so the picker closes at once.
            val selectedStory = arguments?.getParcelable<Story>("story_data_ref")
            if (selectedStory != null) {
                // The story is kept on the view model, which outlives this view across
                // configuration changes.
                story = selectedStory
                // Shows loading until the cache answers.
                storyState.value = Resource.Loading<List<CustomPlaylist>>(null, null, null)
                // The cache is read on the IO scheduler and storyState is written on the main
                // thread. On error, a null message becomes an empty string and the throwable is
                // kept in the ContentError.
                DisposableUtils.add(disposables, cacheRepository.getCustomPlaylistsCache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { cache ->
                            playlists = cache.customPlaylistsPlaylistsFull
                            // playlists is replaced first, so the view model's field and the
                            // published Success hold the same list.
                            storyState.value = Resource.Success(playlists, null, null)
                        },
                        { error -> storyState.value = Resource.ContentError<List<CustomPlaylist>>(error.message ?: "", throwable = error) },
                    ))
            } else {
                // Nothing to add without a story
                loadingEvent.i(Unit)
            }
        }
    }
}
