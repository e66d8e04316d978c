/*
 * Restart callback holding a DownloadedStoriesAdapter and an int; invoking it with a Composer
 * calls DownloadedTracksScreenKt.showTrackList for that adapter and returns Unit.
 */
package app.ui.tracks;

import app.home.downloads.DownloadedStoriesAdapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ArgLambda implements Function2 {
    public final DownloadedStoriesAdapter args;
    public final int instance;

    public ArgLambda(DownloadedStoriesAdapter downloadedStoriesAdapter, int i) {
        this.args = downloadedStoriesAdapter;
        this.instance = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured int is forced on before it goes through RecomposeScopeImplKt.updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.instance | 1);
        // Example: an instance value of 0 or 1 is sent as updateChangedFlags(1), while 2 becomes
        // 3.
        DownloadedTracksScreenKt.showTrackList(this.args, composer, changed);
        return Unit.INSTANCE;
    }
}
