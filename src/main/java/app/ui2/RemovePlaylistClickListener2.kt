/*
 * Handles a click in the remove-playlist dialog by asking the fragment's CustomPlaylistsViewModel
 * to remove the playlist held in dialog.removePlaylistListener. The button index is not checked,
 * and nothing happens while that listener is null.
 */
package app.ui2

import android.content.DialogInterface
import app.playlist.ui.CustomPlaylistsViewModel
import com.jalromex.sleepstories.shared.ui.RemovePlaylistDialog

class RemovePlaylistClickListener2(private val dialog: RemovePlaylistDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val playlist = dialog.removePlaylistListener
        if (playlist != null) {
            val viewModel: CustomPlaylistsViewModel = playlist.fragment.viewModel
            viewModel.removePlaylist(playlist.playlist)
        }
    }
}
