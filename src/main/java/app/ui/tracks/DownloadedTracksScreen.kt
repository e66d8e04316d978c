/*
 * Renders the downloaded-tracks screen by observing the view model's stories and load state and
 * choosing one body from the state. While loading it shows a centered loader. When finished it
 * shows either an empty-state prompt or the embedded RecyclerView, and on error it shows an error
 * view wired to the view model's retry. The list rows come from the adapter passed in, not from
 * the observed stories, which only decide between the empty prompt and the list.
 */
package app.ui.tracks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.downloads.DownloadedStoriesAdapter
import app.home.downloads.DownloadedStoriesViewModel
import app.ui.components.EmptyPlaylistContent
import app.ui.components.GlobalLoader
import app.ui.components.StoryMenuItem
import app.ui.components.ErrorViews.errorView
import com.jalromex.sleepstories.R

// Hosts the classic view-based list of downloaded tracks inside Compose.
@Composable
fun showTrackList(adapterDownload: DownloadedStoriesAdapter) {
    AndroidView(
        factory = { ctx ->
            RecyclerView(ctx).apply {
                layoutManager = LinearLayoutManager(ctx)
                // The adapter is set only inside the factory, and no update block is given, so an
                // already-created RecyclerView keeps the first adapter even if a different
                // instance is passed on recomposition.
                adapter = adapterDownload
            }
        },
        modifier = Modifier
    )
}

@Composable
fun downloadedTracksScreen(
    viewModel: DownloadedStoriesViewModel,
    context: Context,
    adapterDownload: DownloadedStoriesAdapter
) {
    // Starts as an empty list until the LiveData emits. Emptiness is only acted on once loading has
    // finished.
    val stories by viewModel.stories.observeAsState(emptyList())
    // Defaults to LOADING so the first frame shows the loader instead of the empty prompt before
    // any data arrives.
    val loadingState by viewModel.loadingState.observeAsState(app.home.LoadState.LOADING)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (loadingState) {
            app.home.LoadState.LOADING -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GlobalLoader()
                }
            }
            app.home.LoadState.FINISHED -> {
                // Reached only after loading has finished, so an empty list here means there are
                // no downloads rather than that data is still pending.
                if (stories.isEmpty() == true) {
                    EmptyPlaylistContent(
                        modifier = Modifier.padding(top = 30.dp),
                        firstRow = context.getString(R.string.no_downloaded_tracks),
                        item = StoryMenuItem(
                            R.drawable.ic_no_downloads,
                            context.getString(R.string.tap_on_the),
                            context.getString(R.string.tap_to_download_tracks)
                        )
                    )
                } else {
                    // The list shows whatever the adapter currently holds; keeping it in step with
                    // stories is left to the caller.
                    showTrackList(adapterDownload)
                }
            }
            app.home.LoadState.ERROR -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Retry is handed to the view model by method reference; this screen reacts to
                    // it only through later changes to loadingState.
                    errorView(
                        stringResource(R.string.general_error),
                        viewModel::onRetryClicked
                    )
                }
            }
        }
    }
}
