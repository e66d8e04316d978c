/*
 * Callback contract for taps and long taps on a custom playlist row.
 */
package app.playlist.ui;

import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;

public interface PlaylistListener {
    void onPlaylistClick(CustomPlaylist playlist);

    void onPlaylistLongClick(CustomPlaylist playlist);
}
