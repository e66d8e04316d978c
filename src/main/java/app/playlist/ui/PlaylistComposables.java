package app.playlist.ui;

import internal.ComposableLambdaImpl;

public final class PlaylistComposables {
    public static final ComposableLambdaImpl emptyContent;

    static {
        final PlaylistEmptyContent playlistEmptyContent = new PlaylistEmptyContent();
        // Built once when the class loads, so every caller shares this lambda instance.
        emptyContent = new ComposableLambdaImpl(-1175104736, false, playlistEmptyContent);
    }
}
