/*
 * Shows the user's custom playlists, with Compose loading and empty states and an error view whose
 * retry goes to the view model. onViewCreated sets the view model as the rows' listener, attaches
 * swipe-to-delete, and starts the load. It then observes the view model's events. State results go
 * to FragmentEventHandler, selecting or opening a playlist navigates to the playlist viewer, a
 * swipe-delete asks for confirmation, and a refresh redraws the rows. Whenever the adapter is
 * replaced, the swipe helper must be attached again through onPlaylistsBound.
 */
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
import androidx.navigation.fragment.findNavController
import app.playlist.ui.FragmentEventHandler
import app.playlist.ui.PlaylistOpenRequest
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.shared.ui.RemovePlaylistDialog
import library.nav.createPlaylistViewerAction
import ui.components.Resource
import y5.Y
import tracking.logActionWithDefaults

class CustomPlaylistsFragment : BaseFragment<ListStateBinding>() {
    val viewModel by viewModel<CustomPlaylistsViewModel>()
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Never null: it starts with an empty adapter, and the setter below swaps null for a new one.
     */
    private var adapter = CustomPlaylistAdapter()

    /** The list's adapter; a load with playlists puts in a new one. */
    var playlistAdapter: CustomPlaylistAdapter?
        get() = adapter
        set(value) {
            // This only swaps the field. The RecyclerView and the swipe callback keep the old
            // adapter until they are attached again.
            adapter = value ?: CustomPlaylistAdapter()
        }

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
            // Unlike the loading view, this content is disposed when the view tree's lifecycle
            // owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlaylistsState.Empty(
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
            // Row events go straight to the view model, which then posts the LiveData events
            // observed below.
            listener = viewModel
        }
        binding.recyclerView.apply {
            // The this@ qualifier is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own adapter.
            adapter = this@CustomPlaylistsFragment.adapter
        }
        attachSwipeHelper()

        viewModel.apply {
            // Null when the fragment was opened without the KEY_PLAYLIST_ID_REF argument.
            selectedPlaylistId = arguments?.getString(KEY_PLAYLIST_ID_REF)
            cacheRepository.addOnUpdatedListener(this)
            loadPlaylists()
            // The observers are added after loadPlaylists. LiveData hands its latest value to a
            // new observer, so a result posted during the call is still delivered.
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
        // The layout is requested again on every resume, and then the screen view is logged.
        binding.root.requestLayout()
        viewModel.serviceLocator.tracker().logActionWithDefaults(
            Origin.CustomPlaylistsMenu,
        )
    }

    private fun handlePlaylistState(state: Resource<List<CustomPlaylist>>) {
        FragmentEventHandler(0, this).invoke(state)
    }

    /** The swipe helper follows the adapter each load puts in. */
    fun onPlaylistsBound() {
        attachSwipeHelper()
    }

    private fun onErrorEvent(unit: Unit) {
        ToastFactory2.showText(requireContext(), getString(R.string.something_wrong_error), -1, null, 8)
    }

    private fun handlePlaylistSelected(playlist: CustomPlaylist) {
        findNavController().navigate(createPlaylistViewerAction(playlist.id, true, false))
    }

    private fun openPlaylist(playlist: Playlist) {
        findNavController().navigate(createPlaylistViewerAction(playlist.id, false, false))
    }

    /** A swiped-away playlist is only removed once the user confirms. */
    private fun onDeletedPlaylistEvent(playlist: CustomPlaylist) {
        val dialog = RemovePlaylistDialog()
        // The dialog only holds the fragment and the playlist. The deletion waits until the user
        // confirms in the dialog.
        dialog.removePlaylistListener = PlaylistOpenRequest(this, playlist)
        dialog.show(childFragmentManager, "RemovePlaylistDialog")
    }

    private fun onRefreshEvent(unit: Unit) {
        adapter.notifyDataSetChanged()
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

        // The old helper is detached first so two helpers never handle swipes on the same list. On
        // the first call it is null, and nothing happens.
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
         * The argument key read into selectedPlaylistId in onViewCreated.
         */
        const val KEY_PLAYLIST_ID_REF = "playlist_id_ref"
    }
}
