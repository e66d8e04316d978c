/*
 * Shows a series landing page and turns one-shot fields of the view model's state into player,
 * subscribe, sign-in and toast side effects. SeriesScreen starts the load on ON_CREATE, calls
 * onResume on each ON_RESUME and collects uiState with the lifecycle. SeriesContent only draws
 * that state and reports clicks back through callbacks. Tile taps go through a remembered
 * TileClickReference that writes into the view model's state, and the field it sets then selects
 * one branch of the when at the end of SeriesScreen.
 */
package app.series.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.tiles.SimpleTileGroup
import coil3.compose.AsyncImage
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import app.ui.components.BackButton
import app.ui.components.LoaderWithToolbar
import app.throttle.screenPadding
import app.series.SeriesUiState
import app.series.SeriesViewModel
import app.series.loadSeries
import app.series.onMessageShown
import app.series.onPlayerShown
import app.series.onResume
import app.series.onSubscribeShown
import app.series.openSignIn
import org.koin.androidx.compose.koinViewModel
import ui.components.isTablet

@Suppress("LongStatementMethod")
@Composable
fun SeriesScreen(
  viewModel: SeriesViewModel = koinViewModel(),
  seriesId: String?,
  action: Action?,
  onViewAllClicked: () -> Unit,
  onBackClicked: () -> Unit,
  showPlayer: (SelectedContentOriginHolder) -> Unit,
  showSubscribe: (SelectedContentOriginHolder) -> Unit,
) {
  val context = LocalContext.current

  // Loading is tied to the ON_CREATE lifecycle event rather than to composition, so a
  // recomposition alone does not call loadSeries again.
  LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
    viewModel.loadSeries(seriesId, action)
  }
  // Runs on every ON_RESUME, including the first one after creation, so onResume is called
  // alongside the initial load as well as on later returns.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    viewModel.onResume()
  }

  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  // Keyed on viewModel, so SeriesContent receives the same callback object across recompositions
  // and gets a new one only when a different view model is passed in.
  val onTileClicked = remember(viewModel) { TileClickReference(viewModel) }
  SeriesContent(
    uiState = uiState,
    onTileTapped = onTileClicked,
    onBackClicked = onBackClicked,
    onAllSeriesClicked = onViewAllClicked
  )

  uiState.run {
    // Branches are checked in order, so at most one side effect is set up per composition. If
    // nowPlaying and unlockableMessage are both set, the player branch wins and the toast waits
    // until nowPlaying is null. Each branch is its own call site, so leaving a branch cancels its
    // LaunchedEffect and re-entering it starts a fresh one.
    when {
      nowPlaying != null ->
        LaunchedEffect(Unit) {
          // uiState is read again inside the coroutine instead of being captured at composition,
          // so the safe call covers a value that was cleared before the effect ran.
          uiState.nowPlaying?.let(showPlayer)
          viewModel.onPlayerShown()
        }

      selectedContentOrigin != null ->
        LaunchedEffect(Unit) {
          uiState.selectedContentOrigin?.let(showSubscribe)
          viewModel.onSubscribeShown()
        }

      showSignInScreen -> {
        LaunchedEffect(Unit) {
          // After starting sign-in with the context, the screen also calls onBackClicked, so it
          // asks to be left as well.
          viewModel.openSignIn(context)
          onBackClicked()
        }
      }

      unlockableMessage != null ->
        LaunchedEffect(Unit) {
          // onMessageShown is called only after the toast has been queued.
          Toast.makeText(context, uiState.unlockableMessage, Toast.LENGTH_SHORT).show()
          viewModel.onMessageShown()
        }
    }
  }
}

@Suppress("LongMethod")
@Composable
fun SeriesContent(
  uiState: SeriesUiState,
  onTileTapped: (TileData) -> Unit,
  onBackClicked: () -> Unit,
  onAllSeriesClicked: () -> Unit,
) {
  // Destructures by position: the first component is dropped and the second and third become
  // series and tileGroup. Reordering SeriesUiState's components would silently change these
  // values.
  val (_, series, tileGroup) = uiState
  // Taller header image on tablets
  val imageHeight = if (isTablet()) 450.dp else 250.dp

  Box(modifier = Modifier.fillMaxSize()) {
    Column(modifier = Modifier.fillMaxSize().screenPadding()) {
      // Loading takes priority over content. When the screen is not loading and tileGroup is null,
      // the column stays empty, although the back button is still drawn.
      when {
        uiState.isLoading ->
          Box(modifier = Modifier.fillMaxSize()) {
            LoaderWithToolbar(Modifier.align(Alignment.Center))
          }

        tileGroup != null -> {
          AsyncImage(
            model = series?.landingImageUrl,
            contentDescription = null,
            modifier = Modifier
              .fillMaxWidth()
              .height(imageHeight),
            contentScale = ContentScale.Crop
          )
          Spacer(Modifier.height(16.dp))
          val description = series?.description
          // When description is null, the row is skipped but both spacers remain, leaving a 32dp
          // gap between the image and the tiles.
          if (description != null) {
            Row(
              modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp)
                .background(Color(0x6605073C), RoundedCornerShape(8.dp))
            ) {
              Text(
                text = description,
                modifier = Modifier
                  .padding(12.dp)
                  .align(Alignment.CenterVertically),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall
              )
            }
          }
          Spacer(Modifier.height(16.dp))
          SimpleTileGroup(true, tileGroup.label, 160.dp, tileGroup.tiles, onTileTapped)
          Spacer(Modifier.height(16.dp))
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .clickable(onClick = onAllSeriesClicked)
              .padding(horizontal = 20.dp)
              .background(Color(0x6605073C), RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.SpaceBetween
          ) {
            Text(
              text = stringResource(R.string.view_series_catalog),
              modifier = Modifier
                .padding(12.dp)
                .align(Alignment.CenterVertically),
              color = Color.White,
              style = MaterialTheme.typography.labelSmall
            )
            Icon(
              painter = painterResource(R.drawable.ic_icon_eye),
              contentDescription = null,
              modifier = Modifier
                .size(24.dp)
                .padding(end = 12.dp)
                .align(Alignment.CenterVertically),
              tint = Color.White
            )
          }
        }
      }
    }

    // Declared after the Column inside the Box, so it is drawn above the header image and stays
    // visible in the loading and empty states.
    BackButton(
      Modifier
        .align(Alignment.TopStart)
        .padding(start = 20.dp, top = 42.dp)
    ) { onBackClicked() }
  }
}
