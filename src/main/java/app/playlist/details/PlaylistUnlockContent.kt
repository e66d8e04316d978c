/*
 * Draws the unlock button for a playlist purchase, driven by a PlaylistState and by the
 * PlaylistDetailsFragment that handles the click. Nothing is drawn when the state is UNAVAILABLE.
 * LOADED supplies the price and the duration for the label. The fourth SubtitledButton argument is
 * true only for LOADING.
 */
package app.playlist.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SubtitledButton
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.library.playlist.PlaylistState
import ui.components.isTablet

class PlaylistUnlockContent(
    val state: PlaylistState,
    val fragment: PlaylistDetailsFragment,
) {
    @Composable
    operator fun invoke() {
        // The state is read once into a local, so the checks and casts below all work on the same
        // value.
        val state = this.state
        if (state != PlaylistState.UNAVAILABLE) {
            val loaded = state is PlaylistState.LOADED
            val priceText = if (loaded) (state as PlaylistState.LOADED).priceText else null
            // The suffix is "- " followed by the price: for example, priceText "$4.99" gives "-
            // $4.99", and without a price the suffix is empty.
            val title = if (priceText != null) "- " + priceText else ""
            // durationInDays chooses the plural form and is also formatted into it. Any state other
            // than Loaded, such as Loading, puts the literal "nan" into the button label.
            val days: String = if (loaded) {
                val durationInDays = (state as PlaylistState.LOADED).durationInDays
                LocalContext.current.resources.getQuantityString(R.plurals.days, durationInDays, durationInDays)
            } else {
                "nan"
            }
            Box(modifier = Modifier.fillMaxWidth().padding(top = 4f.dp, bottom = 24f.dp), contentAlignment = Alignment.TopStart) {
                // Tablets get a button 350 dp wide, other devices one 250 dp wide.
                val buttonModifier = if (isTablet()) Modifier.width(350f.dp) else Modifier.width(250f.dp)
                val fragment = this@PlaylistUnlockContent.fragment
                // The click handler is rebuilt when the state or the fragment changes.
                val onClick = remember(state, fragment) { PlaylistUnlockClickLambda(state, fragment) }
                // The label is playlist_iap_unlock_text with the days text and the price suffix
                // formatted into it.
                SubtitledButton(
                    buttonModifier, onClick, false, state is PlaylistState.LOADING,
                    stringResource(R.string.playlist_iap_unlock_text, days, title)
                )
            }
        }
    }
}
