/*
 * Pairs the playlists fragment with the playlist to open, so both travel together as one value to
 * whoever handles the request.
 */
package app.playlist.ui;

import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment;

public final class PlaylistOpenRequest {
    public final CustomPlaylistsFragment fragment;
    public final CustomPlaylist playlist;

    public PlaylistOpenRequest(CustomPlaylistsFragment customPlaylistsFragment, CustomPlaylist playlist) {
        this.fragment = customPlaylistsFragment;
        this.playlist = playlist;
    }
}
