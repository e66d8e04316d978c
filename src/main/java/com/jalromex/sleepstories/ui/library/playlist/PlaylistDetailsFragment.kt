/*
 * Shows one playlist's stories with a header, playback tiles and controls, driven by a
 * PlaylistDetailsViewModel built from the navigation arguments. onCreate copies the arguments onto
 * the view model, and the view model's onStart, onResume and onStop calls follow the fragment's.
 * onViewCreated binds the adapter and view model, then observes LiveData streams that update the
 * list, header, visibility and playback tiles, open content through the activity, show messages
 * and leave the screen. An activity-result launcher makes the view model refresh the selected
 * playlist when a result comes back.
 */
package com.jalromex.sleepstories.ui.library.playlist

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.r_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.databinding.PlaylistDetailsBindingBase
import i.d_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.playlist.details.PlaylistDetailsViewModel
import app.playlist.details.PlaylistStoriesAdapter
import app.playlist.details.PlaylistUnlockContent
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.playlist.details.CustomPlaylistDetailsViewModel
import app.listeners.SwipeDeleteCallback
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.ItemTouchHelper
import app.search.FavoritesEventHandler
import app.search.SearchEventHandler
import app.search.SearchResultHandler
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.data.content.ContentActionHandler
import com.jalromex.sleepstories.data.content.ContentLambdaDispatcher
import tracking.logActionWithDefaults

class PlaylistDetailsFragment : BaseFragment<PlaylistDetailsBindingBase>() {
    lateinit var detailsAdapter: PlaylistStoriesAdapter
    private lateinit var recycledViewPool: r_2

    /**
     * Read lazily from the fragment arguments; both the view model factory and onCreate use it.
     */
    private val navArgs: PlaylistDetailsFragmentArgs by navArgs()

    val viewModel: PlaylistDetailsViewModel by viewModel {
        // The five arguments go to Koin in this order, so the view model's definition must take
        // them in the same order.
        parametersOf(
            navArgs.playlistId,
            navArgs.groupName,
            navArgs.shouldStartPlayback,
            navArgs.isNewPlaylist,
            navArgs.isCustomPlaylist
        )
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the callback ignores the result and only refreshes.
     */
    val resultLauncher = registerForActivityResult(d_2()) {
        viewModel.refreshSelectedPlaylist()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields are set in onCreate, so they are in place before the view model's onStart
        // and onResume run.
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
        // pendingOrigin is set through updateOrigin in onViewCreated, which runs before the first
        // onResume, so the first log uses the origin from the navigation arguments.
        viewModel.analyticsProvider.tracker().logActionWithDefaults(viewModel.pendingOrigin)
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each view, and the view model fills two of its constructor
        // roles.
        detailsAdapter = PlaylistStoriesAdapter(requireContext(), viewModel, viewModel)
        binding.playlistRecycler.adapter = detailsAdapter
        binding.setItem(viewModel)
        binding.tilesRecycler.setPlaybackState(viewModel)
        viewModel.updateOrigin(navArgs.selectedContentOriginHolder)

        // A picked track plays the playlist from its index (the holder has no story of its own).
        viewModel.openPlaylistEvent
            .observe(viewLifecycleOwner, { holder ->
                (activity as? MainActivity)?.onContentOriginSelected(holder)
            })
        viewModel.currentTrackIndexEvent
            .observe(viewLifecycleOwner, { index ->
                binding.tilesRecycler.setPosition(index)
                // A null or negative index only updates the tiles; for example, -1 leaves the
                // list's scroll position alone, while 3 scrolls to the fourth row.
                if (index != null && index >= 0) {
                    binding.playlistRecycler.smoothScrollToPosition(index)
                }
            })
        // 0 idle or paused, 1 buffering, 2 playing.
        viewModel.playerStateIndexEvent.observe(viewLifecycleOwner, {
            binding.tilesRecycler.setLoading(it == 1)
            binding.tilesRecycler.setPlaying(it == 2)
        })
        viewModel.playlistEvent.observe(viewLifecycleOwner, {
            detailsAdapter.playlist = it
            detailsAdapter.notifyDataSetChanged()
        })
        // The value is destructured, so it must supply two components: title first, then subtitle.
        viewModel.titleEvent.observe(viewLifecycleOwner, { (title, subtitle) ->
            binding.headerView.setTitle(title)
            binding.headerView.setSubtitle(subtitle)
        })
        viewModel.contentVisibleEvent.observe(viewLifecycleOwner, {
            binding.playlistRecycler.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.emptyVisibleEvent.observe(viewLifecycleOwner, {
            binding.infoView.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.loadingEvent.observe(viewLifecycleOwner, {
            // Only false triggers setLoaded; true changes nothing here.
            if (!it) {
                binding.setLoaded()
            }
        })
        // This event, the custom-playlist event and the selected-playlist event all rebind every
        // row.
        viewModel.refreshEvent.observe(viewLifecycleOwner, {
            detailsAdapter.notifyDataSetChanged()
        })
        viewModel.onCustomPlaylistSelected.observe(viewLifecycleOwner, {
            detailsAdapter.notifyDataSetChanged()
        })
        viewModel.selectedPlaylistEvent.observe(viewLifecycleOwner, {
            detailsAdapter.notifyDataSetChanged()
        })
        // A playlist the user may edit takes drags (reorder) and swipes (remove) on its rows.
        (viewModel as? CustomPlaylistDetailsViewModel)?.showEditOption?.observe(viewLifecycleOwner, {
            // Runs only when the view model is the custom-playlist type; the swipe callback gets
            // the adapter and a bitmap decoded from a drawable resource.
            ItemTouchHelper(SwipeDeleteCallback(detailsAdapter, BitmapFactory.decodeResource(resources, 2131230901)))
                .attachToRecyclerView(binding.playlistRecycler)
        })
        viewModel.positionEvent.observe(viewLifecycleOwner, { position ->
            position?.let { ContentActionHandler(2, this).invoke(it) }
        })
        // The rental offer: the unlock button (ActionHandler kind 1, out with its other branches).
        viewModel.messageEvent.observe(viewLifecycleOwner, { state ->
            binding.controlsCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.controlsCompose.setContent { PlaylistUnlockContent(state, this)() }
        })
        viewModel.favoriteEvent.observe(viewLifecycleOwner, { FavoritesEventHandler(1, this).invoke(it) })
        viewModel.customPlaylistEvent.observe(viewLifecycleOwner, { SearchEventHandler(1, this).invoke(it) })
        viewModel.purchaseEvent.observe(viewLifecycleOwner, { SearchResultHandler(1, this).invoke(it) })
        viewModel.dismissEvent.observe(viewLifecycleOwner, { ContentLambdaDispatcher(2, this).invoke(it) })
        viewModel.errorEvent
            .observe(viewLifecycleOwner, { message ->
                showSnackbar(message)
            })
        viewModel.closeEvent.observe(viewLifecycleOwner, {
            // closeEvent pops this destination directly, while backEvent goes through the back
            // dispatcher so registered back callbacks handle the press first.
            findNavController().popBackStack()
        })
        viewModel.backEvent.observe(viewLifecycleOwner, {
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
    }

    fun showSnackbar(message: String) {
        // Shown as a toast with the given text.
        ToastFactory2.showText(requireContext(), message, -1, null, 8)
    }

    override fun onFragmentVisible() {
    }
}
