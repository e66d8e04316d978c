/*
 * Builds the create-playlist screen inside a binding layout. The toolbar gets a create-playlist
 * button, and two Compose areas render the body and the title. The story passed in the fragment
 * arguments is handed to the view model. The model's selection, creation and state events are
 * forwarded to a CreatePlaylistObserver built around the hosting activity.
 */
package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import app.playlist.rename.CreatePlaylistObserver
import customplaylist.CreatePlaylistScreen
import customplaylist.CreatePlaylistTitle
import app.playlist.rename.CustomPlaylistsViewModel
import app.databinding.StoryHeaderBinding as FragmentCreatePlaylistBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.SimpleButtonViewModel
import tracking.trackScreen

class CreatePlaylistFragment : BaseFragment<FragmentCreatePlaylistBinding>() {

    private val viewModel: CustomPlaylistsViewModel by viewModel()

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var create_playlist_adapter: CreatePlaylistObserver
    override val layoutId: Int
        get() = R.layout.fragment_create_playlist
    override val logTag: String
        get() = "CreatePlaylistActivity"

    override fun onResume() {
        super.onResume()
        viewModel.storiesFetcher.screenTracker.trackScreen(Origin.CreateNewPlaylist)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setItem(
            SimpleButtonViewModel(
                getString(R.string.create_playlist)
            )
        )
        binding.toolbar.setEnabled(true)
        binding.setContent(viewModel)

        // Reads the same key that CreatePlaylistMainActivity writes in showCreatePlaylistFragment.
        // If there are no arguments or no entry, the story is null.
        viewModel.story = arguments?.getParcelable("story_data_ref")
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val appCompatActivity = activity as AppCompatActivity

        create_playlist_adapter = CreatePlaylistObserver(appCompatActivity, viewModel)

        // These observers follow viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again for a new view.
        viewModel.selectionEvent.observe(viewLifecycleOwner) { create_playlist_adapter.onPlaylistSelected(it) }
        viewModel.viewEvent.observe(viewLifecycleOwner) { create_playlist_adapter.onPlaylistCreated(it) }
        viewModel.playlistState.observe(viewLifecycleOwner) { create_playlist_adapter.onStateChanged(it) }

        binding.bodyView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CreatePlaylistScreen(viewModel = viewModel)
            }
        }

        binding.titleView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CreatePlaylistTitle()
            }
        }
    }
}
