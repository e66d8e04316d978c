package app.ui.components;

import com.jalromex.sleepstories.domain.playlists.Playlist;

import kotlin.Unit;

public final class PlaylistLambda implements fp.p_2 {
    public final Playlist playlist;
    public final t3.g_2 spacing;
    public final fp.a_2 onPlay;
    public final int changed;
    public final int index;

    public PlaylistLambda(Playlist playlist, t3.g_2 spacing, fp.a_2 onPlay, int changed, int index) {
        this.playlist = playlist;
        this.spacing = spacing;
        this.onPlay = onPlay;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((f1.q_2) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(f1.q_2 composer, int changed) {
        // changed and index are both ints, and index goes last, after the flags, so swapping the
        // two would still compile. changed gets its low bit set.
        TileComposablesKt.playlistTile(this.playlist, this.spacing, this.onPlay, composer, f1.j3_2.a(this.changed | 1), this.index);
    }
}
