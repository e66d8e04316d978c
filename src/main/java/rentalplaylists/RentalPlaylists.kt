package rentalplaylists

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.rentals.ui.RentalsScreen
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity

/**
 * The rentals list of the library: the built rentals screen, whose playlists open through
 * [openPlaylist] and whose stories play from the main screen, as the built rentals page does.
 */
@Composable
fun RentalPlaylists(openPlaylist: (String) -> Unit) {
    val activity = LocalContext.current as? MainActivity
    RentalsScreen(
        openPlaylist = openPlaylist,
        openStory = { story ->
            activity?.onStorySelected(
                SelectedContentOriginHolder(
                    story = story,
                    action = Action.SONG_TAPPED,
                    originMenu = Origin.LibraryMenu,
                    originSubMenu = Origin.RentedPlaylistsMenu,
                ),
            )
        },
    )
}
