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
        PlaylistOpenRequest removePlaylistListener = dialog.removePlaylistListener;
        // Only a null listener is guarded. Once present, its fragment is used directly to call
        // o0() and then E0().
        if (removePlaylistListener != null) {
            removePlaylistListener.fragment.o0().E0();
        }
    }
}
