/*
 * A click handler for one playlist tile that reports the playlist's id, together with the captured
 * search keyword, to the home listener.
 */
package app.home;

import com.jalromex.sleepstories.domain.playlists.Playlist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PlaylistClickAction implements Function0 {
    public final HomeActionListener $listener;
    public final Playlist $playlist;
    public final String $searchKeyword;

    public PlaylistClickAction(HomeActionListener homeActionListener, Playlist playlist, String searchKeyword) {
        this.$listener = homeActionListener;
        this.$playlist = playlist;
        this.$searchKeyword = searchKeyword;
    }

    @Override
    public final Object invoke() {
        HomeActionListener homeActionListener = this.$listener;
        // A null listener turns the click into a no-op. The playlist itself is not null-checked,
        // so it must be set.
        if (homeActionListener != null) {
            homeActionListener.onPlaylistOpened(this.$playlist.getId(), this.$searchKeyword);
        }
        return Unit.INSTANCE;
    }
}
