/*
 * Shows the create-playlist name field and heading. The field starts from the view model's
 * playlistName and writes each edit straight back into it.
 */
package customplaylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.playlist.rename.CustomPlaylistsViewModel
import app.playlist.rename.NameNotEmptyCheck
import app.playlist.rename.PlaylistNameContent
import com.jalromex.sleepstories.R
import theme.AppColors

/** The name field of the create-playlist screen; what is typed is the name the create button sends. */
@Composable
fun CreatePlaylistScreen(viewModel: CustomPlaylistsViewModel) {
    // PlaylistNameContent returns a focus requester for its field. NameNotEmptyCheck is passed as
    // the field's pass check, and the label is the thirty-character string.
    val focusRequester = PlaylistNameContent(
        label = stringResource(R.string.characters_30_max),
        title = stringResource(R.string.playlist_name),
        initialName = viewModel.playlistName,
        passFunction = NameNotEmptyCheck(),
        onTextChanged = { viewModel.playlistName = it },
    )
    // Keyed on Unit, so focus is requested once when the screen enters composition, not on each
    // recomposition or edit.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/** The create-playlist screen's heading. */
@Composable
fun CreatePlaylistTitle() {
    Text(
        text = stringResource(R.string.create_a_custom_playlist),
        color = AppColors.textPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
