/*
 * Shows grouped playlist tiles in a Compose view that the injected view model drives. When the
 * view is created, the fragment gives the view model a title, the origin argument and an optional
 * playlist name, then starts the load. Navigation events from the view model are watched for the
 * life of the view and turned into navigation to the playlist viewer. The composable reads the
 * loading state and shows a spinner, the tile groups or an error view, and a classic view hosted
 * in Compose draws the groups. Each resume logs a tracker action.
 */
package com.jalromex.sleepstories.ui.library.recommended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import components.ErrorView
import components.LoadingIndicator
import library.nav.createPlaylistViewerAction
import loading.LoadingState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recommended.RecommendedPlaylistsViewModel
import tracking.logActionWithDefaults

class RecommendedPlaylistsFragment : Fragment() {
    /**
     * Koin's fragment delegate supplies this, created lazily on first access, which is in
     * onCreateView.
     */
    val viewModel: RecommendedPlaylistsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The playlist is read once and then removed; the origin holder stays. A later
            // onCreateView for a recreated view reloads the groups without opening the playlist again
            // and keeps the origin holder.
            val selectedPlaylistName = arguments?.getString("selected_playlist")
            val selectedFilter = arguments?.getParcelable<SelectedContentOriginHolder>("selectedContentOriginHolder")
            viewModel.apply {
                title = getString(R.string.title_recently_played)
                // Null when the fragment was opened without this argument.
                contentOrigin = selectedFilter
                // On first creation the name is still present here; after the removal below, later
                // calls get null.
                loadGroupedPlaylists(selectedPlaylistName)
            }
            arguments?.remove("selected_playlist")

            // A tapped tile, or the playlist the page was opened for, opens its details with the
            // page's origin and the tile's group; a track picked there plays the whole playlist.
            viewModel.navigationEvents.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    // The event's first element supplies the id, and its third and second elements
                    // are passed in that order after the two false flags.
                    findNavController().navigate(createPlaylistViewerAction(it.first.id, false, false, it.third, it.second))
                },
            )

            // Ties disposal of the composition to the fragment's view lifecycle, the same owner
            // the navigation observer uses, so both end together.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
            )
            setContent {
                renderContent(viewModel)
            }
        }

    override fun onResume() {
        super.onResume()

        // Schedules a new layout pass on every resume and does nothing when there is no view.
        view?.requestLayout()

        // Runs on every resume, so each return to this page logs again.
        viewModel.dataSource.tracker().logActionWithDefaults(
            Origin.RecommendedPlaylistsMenu,
        )
    }

    @Composable
    fun renderContent(viewModel: RecommendedPlaylistsViewModel) {
        val loadingState = viewModel.loadingState.value
        // remember keeps the reference read on first composition, so later recompositions pass
        // that same list object down.
        val tileGroups = remember { viewModel.tileGroups }
        Column(modifier = Modifier.fillMaxSize()) {
            // Any other state leaves the column empty.
            when (loadingState) {
                LoadingState.LOADING ->
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LoadingIndicator()
                    }

                LoadingState.FINISHED ->
                    renderTileGroups(
                        tileGroups,
                    )
                LoadingState.ERROR ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        ErrorView(
                            stringResource(id = R.string.general_error),
                            viewModel::onClick,
                        )
                    }

                else -> Unit
            }
        }
    }

    @Composable
    fun renderTileGroups(tileGroups: List<LegacyTileGroup>) {
        // The factory builds the view once with the groups, and update runs after it and on later
        // recompositions to set the groups on that same view.
        AndroidView(
            factory = { context ->
                LegacyTileGroupsView(context, this@RecommendedPlaylistsFragment, tileGroups)
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.setTileGroups(tileGroups)
            },
        )
    }
}
