/*
 * Builds the fragment's playlist-name editor from string resources and stores the editor's result
 * in binding2. The save coroutine is started once, when the content first composes.
 */
package app.playlist.rename

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import f1.LaunchedEffect

/**
 * Must be called from composition, since it uses remember and LaunchedEffect.
 */
@Composable
internal fun EditPlaylistNameFragment.PlaylistNameContent(
    initialName: String,
) {
    val title: String =
        (getString(R.string.playlist_name))
    val label: String =
        (getString(R.string.characters_30_max))
    // The fragment keeps the focus requester of the name field
    binding2 =
        PlaylistNameContent(
            label = label,
            title = title,
            initialName = initialName,
            passFunction = remember { NameNotEmptyCheck() },
            onTextChanged = this::editPlaylistNameAnalyticsCoroutine,
        )
    // The Unit key starts the effect once, not on each recomposition. The effect is cancelled when
    // this content leaves composition.
    LaunchedEffect(key1 = Unit) {
        editSavePlaylistNameCoroutine()
    }
}
