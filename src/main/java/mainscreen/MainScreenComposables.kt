/*
 * Draws parts of the main activity's screen that sit around its content. Two of them subscribe to
 * outside sources inside a DisposableEffect, the view model's LiveData and the network state
 * stream, and copy each value into remembered Compose state, so every emission recomposes them and
 * leaving composition ends the subscription. Three of them return early and draw nothing while
 * their condition is unmet, so callers can place them without checks of their own. Their actions
 * are handed to MainActivity methods or its router.
 */
package mainscreen

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation3.Destination
import app.navigation3.MiniPlayerPlaybackData
import app.navigation3.MiniPlayerUiData
import app.playback.PlayerState
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.networking.NetworkStateManager
import com.jalromex.sleepstories.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get

/**
 * The space of the system navigation bar below the tab bar, drawn in the tab bar's colour: the
 * main screen is laid out edge to edge from Android 11 on.
 */
@Composable
fun FooterNavigation(navigator: MainNavigator) {
    // The height follows the current bottom navigation-bar inset, so the spacer is zero high when
    // the window reports no such inset.
    Spacer(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .windowInsetsBottomHeight(WindowInsets.navigationBars)
    )
}

/**
 * A strip for the story in the playback service: tapping it opens the player, its buttons play or
 * pause and close playback. It shows from the first story the view model reports until playback
 * ends.
 */
@Composable
fun MiniPlayer(activity: MainActivity) {
    val viewModel = activity.mainViewModel
    // Starts null, so nothing is drawn until miniPlayerEvents first emits; remember keeps the
    // value across recompositions.
    var uiData by remember { mutableStateOf<MiniPlayerUiData?>(null) }
    // Starts at IDLE, which also keeps the strip hidden until a playback state arrives.
    var playerState by remember { mutableStateOf(PlayerState.IDLE) }
    // Keyed on the view model: if a different one is passed, the old observers are removed and new
    // ones are added.
    DisposableEffect(viewModel) {
        val uiObserver = androidx.lifecycle.Observer<MiniPlayerUiData> { uiData = it }
        val stateObserver = androidx.lifecycle.Observer<MiniPlayerPlaybackData> { playerState = it.playerState }
        // observeForever is not bound to a lifecycle, so the removal in onDispose is the only
        // thing that stops these updates.
        viewModel.miniPlayerEvents.observeForever(uiObserver)
        viewModel.playbackStateEvents.observeForever(stateObserver)
        onDispose {
            viewModel.miniPlayerEvents.removeObserver(uiObserver)
            viewModel.playbackStateEvents.removeObserver(stateObserver)
        }
    }
    // Without a story there is nothing to show, which is why the strip stays hidden before the
    // first event.
    val story = uiData?.story ?: return
    // Any state other than ENDED or IDLE keeps the strip visible.
    if (playerState == PlayerState.ENDED || playerState == PlayerState.IDLE) {
        return
    }
    // A tap on the row opens the player; the two icons below have click handlers of their own, so
    // taps on them do not reach this one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { activity.onPlay() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // weight(1f) gives the name the width left over, so a long name is cut to one line while
        // the icons keep their sizes.
        Text(text = story.name, modifier = Modifier.weight(1f), maxLines = 1)
        // Pause icon while PLAYING and play icon in every other visible state; both versions call
        // onStop2.
        Image(
            painter = painterResource(
                if (playerState == PlayerState.PLAYING) R.drawable.ic_pause_bright_blue else R.drawable.ic_play_bright_blue
            ),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clickable { activity.onStop2() },
        )
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { activity.onDismiss() },
        )
    }
}

/**
 * A full-screen notice while the device is offline, with a way to the downloaded stories. Online,
 * it shows nothing.
 */
@Composable
fun ErrorLandingFullscreenOffline(activity: MainActivity) {
    // Koin lookup on the activity; remember runs it once when the composable enters composition,
    // not on every recomposition.
    val networkStateManager: NetworkStateManager = remember { activity.get() }
    // Starts as online, so the notice is not drawn before the first value arrives.
    var online by remember { mutableStateOf(true) }
    DisposableEffect(networkStateManager) {
        // Values are moved to the main thread before they are written to Compose state; on an
        // error the empty handler leaves online at its last value.
        val disposable = networkStateManager.observeOnlineState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ online = it }, { })
        networkStateManager.init()
        // Disposing the subscription stops further writes once the composable leaves composition.
        onDispose { disposable.dispose() }
    }
    if (online) {
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.offline_landing_title), textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(R.string.offline_landing_message), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // Goes to the downloads screen through navigateFromIntent, handing it an Intent that
        // carries only the intentAction extra set to Destination.OpenDownloads.
        Button(onClick = {
            activity.mainActivityRouter.navigateFromIntent(Intent().putExtra("intentAction", Destination.OpenDownloads))
        }) {
            Text(text = stringResource(R.string.offline_landing_downloads))
        }
    }
}

/**
 * While shown, a translucent scrim over the whole screen that takes every touch, with a progress
 * indicator in the middle.
 */
@Composable
fun ToggleContent(shown: Boolean) {
    // When not shown, nothing is drawn and touches reach the content below.
    if (!shown) {
        return
    }
    // The empty clickable consumes taps, so elements under the scrim cannot be pressed while it is
    // up.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.transparent_gray_30))
            .clickable { },
        contentAlignment = Alignment.Center,
    ) {
        // Fixed size and colour, the same on every screen size.
        CircularProgressIndicator(modifier = Modifier.size(60.dp), color = Color.White, strokeWidth = 4.dp)
    }
}
