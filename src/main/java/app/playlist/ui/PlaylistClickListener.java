/*
 * Forwards a tap to the listener's onPlaylistClick with the stored playlist, but only when the
 * tapped view's id is root_view and a listener is present; every other tap is ignored.
 */
package app.playlist.ui;

import android.view.View;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;

public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistListener listener;
    public final CustomPlaylist playlist;

    public PlaylistClickListener(PlaylistListener listener, CustomPlaylist playlist) {
        this.listener = listener;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.root_view && this.listener != null) {
            this.listener.onPlaylistClick(playlist);
        }
    }
}
