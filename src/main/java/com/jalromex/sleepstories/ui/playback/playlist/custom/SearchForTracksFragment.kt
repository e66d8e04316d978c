/*
 * Searches tracks to add to a custom playlist. onCreateView sizes a grid by screen width and
 * passes the RecyclerView adapter, layout manager and spacing into the Compose SearchTracksScreen.
 * onViewCreated builds the search pipeline from viewModel.searchQuery: debounce, a blank filter,
 * de-duplication and switchMap to the newest search, with results on the main thread. The
 * activity-scoped playlistViewModel, shared by fragments of the same activity, drives navigation:
 * finished and last-track events navigate up, track opens go to story details, and fetched tracks
 * refresh the adapter. The pipeline lives in searchSubscription until onDestroyView disposes it.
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.decor.ItemSpacingDecoration as GridSpacingDecoration
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import app.search.SearchState
import app.search.SearchTracksAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners.CustomPlaylistViewModel
import ui.components.plusAssign
import app.playlist.rename.SearchForTracksFragmentArgs
import app.playlist.rename.SearchForTracksViewModel
import app.ui.theme.AppTheme as NMTheme
import tracking.trackScreen

class SearchForTracksFragment : Fragment() {

    val viewModel by viewModel<SearchForTracksViewModel>()
    val playlistViewModel by activityViewModel<CustomPlaylistViewModel>()
    val navArgs by navArgs<SearchForTracksFragmentArgs>()
    lateinit var adapter: SearchTracksAdapter
    lateinit var layoutManager: GridLayoutManager
    /**
     * This field is set in onViewCreated and disposed and cleared in onDestroyView, so each view
     * gets its own pipeline.
     */
    private var searchSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val metrics = resources.displayMetrics
        // Width in dp is pixels divided by density, truncated. For example, 1080 px at density
        // 2.625 gives 411 dp.
        val dpWidth = (metrics.widthPixels / metrics.density).toInt()

        // The thresholds are strict: exactly 800 dp gives 3 columns and 801 dp gives 4; the 411 dp
        // example gives 2.
        val spanCount: Int = when {
            dpWidth > 1024 -> 5
            dpWidth > 800 -> 4
            dpWidth > 470 -> 3
            else -> 2
        }

        layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            // Items past the adapter's list take the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // adapter is assigned further down, so this lookup must not run before that
                    // assignment, or the lateinit read throws. The full-row width is recomputed
                    // from the current metrics with the same thresholds as spanCount. On a
                    // 3-column screen, a position equal to items.size spans 3, and earlier
                    // positions span 1.
                    return if (position >= adapter.items.size) {
                        val metric = resources.displayMetrics
                        val widthDp = (metric.widthPixels / metric.density).toInt()
                        when {
                            widthDp > 1024 -> 5
                            widthDp > 800 -> 4
                            widthDp > 470 -> 3
                            else -> 2
                        }
                    } else 1
                }
            }
        }
        val spacers = GridSpacingDecoration(
            requireContext(),
            R.dimen.grid_layout_between_margin,
            R.dimen.grid_layout_element_top_margin,
            R.dimen.grid_layout_between_margin,
            R.dimen.grid_layout_element_bottom_margin,
        )
        adapter = SearchTracksAdapter(context, viewModel)
        val mergedAdapter = ConcatAdapter(adapter)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NMTheme {
                    // onClose finishes the whole activity, while the back callback below only
                    // navigates up. Creating a playlist is delegated to the shared
                    // playlistViewModel.
                    SearchTracksScreen(
                        viewModel = viewModel,
                        adapter = mergedAdapter,
                        layoutManager = layoutManager,
                        spacers = spacers,
                        onClose = { requireActivity().finish() },
                        onCreateNewPlaylist = playlistViewModel::createNewPlaylist,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged on every resume, before the check below, so it is logged even when
        // it then closes.
        viewModel.analytics.screens.trackScreen(Origin.PlaylistAddTracksSearch)

        // Close the screen when there is no playlist to add to
        if (playlistViewModel.playlistId == null) {
            // This check repeats on every resume, so a playlist id that is still missing closes
            // the activity each time.
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        // Disposing here stops in-flight searches from delivering results to a destroyed view.
        searchSubscription?.dispose()
        searchSubscription = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission shows its own long toast.
        viewModel.showPlaylistNotMemberEvent
            .observe(viewLifecycleOwner, Observer {
                Toast.makeText(
                    requireContext(),
                    R.string.custom_playlist_not_member_for_search_message,
                    Toast.LENGTH_LONG,
                ).show()
            })

        // The callback is tied to viewLifecycleOwner and is removed with the view. While it is
        // active, back navigates up within the graph instead of finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        playlistViewModel.tracksFetchedEvent
            .observe(viewLifecycleOwner, Observer {
                // The whole list is redrawn, with no item diffing.
                adapter.notifyDataSetChanged()
            })

        viewModel.showProgressBar
            .observe(viewLifecycleOwner, Observer {})

        viewModel.addTrackError
            .observe(viewLifecycleOwner, Observer {})

        viewModel.removeTrackFailureEvent
            .observe(viewLifecycleOwner, Observer {})

        // The emitted value is ignored; any emission leaves the screen.
        playlistViewModel.removeLastTrackEvent
            .observe(viewLifecycleOwner, Observer { finished ->
                findNavController().navigateUp()
            })

        playlistViewModel.finishedEvent
            .observe(viewLifecycleOwner, Observer {
                // The search text is cleared before leaving the screen.
                viewModel.clearText()
                findNavController().navigateUp()
            })

        // Each track id becomes the argument bundle for the story details destination.
        playlistViewModel.openTrackEvent
            .observe(
                viewLifecycleOwner,
                Observer { trackId ->
                    findNavController().navigate(
                        R.id.story_details,
                        StoryDetailsFragmentArgs(trackId).toBundle(),
                    )
                },
            )

        playlistViewModel.searchEventSuccess.observe(
            viewLifecycleOwner,
            Observer {},
        )

        viewModel.searchEventFailure.observe(
            viewLifecycleOwner,
            Observer {},
        )

        // Trace: typing "rain" and pausing for 500 ms emits "rain". A blank query never searches.
        // A query that isSameQuery matches with the previous one is dropped. A newer query
        // disposes the search still running for the older one through switchMap, so only the
        // latest results reach onSearchResults.
        with(viewModel) {
            val keyword = navArgs.getQuery()

            // The state is reset to Initial before the pipeline exists, so no earlier results are
            // shown.
            setSearchState(SearchState.Initial)
            // Runs a new search for each settled, changed query
            searchSubscription = searchQuery
                .debounce(500L, TimeUnit.MILLISECONDS)
                .filter { query -> query.isNotBlank() }
                .distinctUntilChanged { previous, current -> isSameQuery(previous, current) }
                .switchMap { query -> search(query) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results -> onSearchResults(results) },
                    { error -> onSearchError(error) },
                )

            // A null or empty query in the arguments leaves searchText unchanged.
            if (!keyword.isNullOrEmpty()) {
                searchText.value = keyword
            }
        }
    }
}
