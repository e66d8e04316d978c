/*
 * Wraps a single PlaylistEmptyContent in a composable lambda once, at class load, so every use of
 * emptyContent shares that instance.
 */
package app.playlist.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PlaylistComposables {
    public static final ComposableLambda emptyContent;

    static {
        final PlaylistEmptyContent playlistEmptyContent = new PlaylistEmptyContent();
        emptyContent = ComposableLambdaKt.composableLambdaInstance(-1175104736, false, playlistEmptyContent);
    }
}
