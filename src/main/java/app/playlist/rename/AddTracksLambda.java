/*
 * Composable body that, when the composer must run it, renders PlaylistSearchScreen.Content with
 * the tracks and playlist view models read from the captured fragment, and otherwise skips its
 * group.
 */
package app.playlist.rename;

import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment;

import app.playlist.PlaylistSearchScreen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AddTracksLambda implements Function2 {
    public final AddTracksToCustomPlaylistFragment fragment;

    public AddTracksLambda(final AddTracksToCustomPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = (Integer)changedArg;
        // A changed value of 2 gives false here, so the composer may skip; a value of 3 gives
        // true, so the body must run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PlaylistSearchScreen.Content(this.fragment.getTracksViewModel(), this.fragment.getPlaylistViewModel(), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
