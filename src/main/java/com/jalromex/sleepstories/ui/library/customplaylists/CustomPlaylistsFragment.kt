package com.jalromex.sleepstories.ui.library.customplaylists

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.ListStateBinding
import app.listeners.SwipeDeleteCallback
import app.playlist.ui.CustomPlaylistAdapter
import app.playlist.ui.CustomPlaylistsViewModel
import app.playlist.ui.PlaylistComposables
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.ErrorViewViewModel

class CustomPlaylistsFragment : BaseFragment<ListStateBinding>() {
    private val viewModel by viewModel<CustomPlaylistsViewModel>()
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * One adapter lives across view recreation; its listener is set again in each onViewCreated.
     */
    private var adapter = CustomPlaylistAdapter()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.loadingView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
            )
            setContent {
                PlaylistsState.Loading(
                    textResourceId = R.string.fetching_your_playlists,
                )
            }
        }

        binding.emptyView.apply {
            // Unlike loadingView, this composition follows the lifecycle owner found in the view
            // tree.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlaylistComposables.emptyContent(
                    emptyStateText = R.string.emptyStateCustomPlaylists,
                )
            }
        }

        binding.errorRetry.apply {
            setAction(
                ErrorViewViewModel(
                    getString(R.string.error_home_loading),
                    true,
                    viewModel,
                ),
            )
        }
        adapter.apply {
            setListener(viewModel)
        }
        binding.recyclerView.apply {
            adapter = this@CustomPlaylistsFragment.adapter
        }
        attachSwipeHelper()

        viewModel.apply {
            // Null when the fragment has no arguments or the key is absent.
            selectedPlaylistId = arguments?.getString(KEY_PLAYLIST_ID_REF)
            cacheRepository.addOnUpdatedListener(this)
            // Loading starts before the observers attach; LiveData still hands each new observer
            // its latest value.
            loadPlaylists()
            playlistsState.observe(viewLifecycleOwner, ::handlePlaylistState)
            errorEvent.observe(viewLifecycleOwner, ::onErrorEvent)
            playlistSelected.observe(viewLifecycleOwner, ::handlePlaylistSelected)
            playlistToOpen.observe(viewLifecycleOwner, ::openPlaylist)
            deletedPlaylist.observe(viewLifecycleOwner, ::onDeletedPlaylistEvent)
            refreshEvent.observe(viewLifecycleOwner, ::onRefreshEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        viewModel.analytics.tracker().logActionWithDefaults(
            Origin.CustomPlaylistsMenu,
        )
    }

    override fun onFragmentVisible() {
        // Do nothing
    }

    private fun attachSwipeHelper() {
        val drawable =
            BitmapFactory.decodeResource(
                Y().applicationContext.resources,
                2131230901,
            )
        val callback = SwipeDeleteCallback(adapter, drawable)

        // Detaches any helper from an earlier view before making a new one, so only one swipe
        // handler is ever attached.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
    }

    override val layoutId: Int
        get() = R.layout.fragment_custom_playlists

    override val logTag: String
        get() = "CustomPlaylistsFragment"

    companion object {
        /**
         * Argument key read in onViewCreated for the preselected playlist id.
         */
        const val KEY_PLAYLIST_ID_REF = "playlist_id_ref"
    }
}
