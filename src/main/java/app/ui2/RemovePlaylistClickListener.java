package app.ui2;

import android.content.DialogInterface;

import app.playlist.ui.PlaylistOpenRequest;

import com.jalromex.sleepstories.shared.ui.RemovePlaylistDialog;

/**
 * Click listener for the remove playlist dialog
 */
public final class RemovePlaylistClickListener implements DialogInterface.OnClickListener {
    public final RemovePlaylistDialog dialog;

    public RemovePlaylistClickListener(RemovePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlaylistOpenRequest removePlaylistListener = dialog.getRemovePlaylistListener();
        // Only a null listener is guarded. Once present, its fragment's view model reloads the
        // list, which brings back the row the swipe took away.
        if (removePlaylistListener != null) {
            removePlaylistListener.fragment.getViewModel().loadPlaylists();
        }
    }
}
