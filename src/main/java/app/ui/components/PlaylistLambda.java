/*
 * Replays TileComposablesKt.playlistTile for one Playlist with its spacing and play callback. The
 * typed invoke drops the changed value it receives and sends the stored one with its low bit set.
 */
package app.ui.components;

import com.jalromex.sleepstories.domain.playlists.Playlist;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlaylistLambda implements Function2 {
    public final Playlist playlist;
    public final Dp spacing;
    public final Function0 onPlay;
    public final int changed;
    public final int index;

    public PlaylistLambda(Playlist playlist, Dp spacing, Function0 onPlay, int changed, int index) {
        this.playlist = playlist;
        this.spacing = spacing;
        this.onPlay = onPlay;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // index goes after the flag word, in playlistTile's last slot, and reaches it unchanged on
        // every replay.
        TileComposablesKt.playlistTile(this.playlist, this.spacing, this.onPlay, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.index);
    }
}
