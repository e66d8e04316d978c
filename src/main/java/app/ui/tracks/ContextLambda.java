/*
 * Holds a DownloadedStoriesViewModel, a Context, a DownloadedStoriesAdapter and an int, and when
 * invoked calls DownloadedTracksScreenKt.downloadedTracksScreen with them in the supplied
 * Composer, returning Unit.
 */
package app.ui.tracks;

import android.content.Context;

import app.home.downloads.DownloadedStoriesAdapter;
import app.home.downloads.DownloadedStoriesViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContextLambda implements Function2 {
    public final DownloadedStoriesViewModel adapter;
    public final Context context;
    public final DownloadedStoriesAdapter instance;
    private final int changedFlags;

    public ContextLambda(DownloadedStoriesViewModel downloadedStoriesViewModel, Context context, DownloadedStoriesAdapter downloadedStoriesAdapter, int i) {
        this.adapter = downloadedStoriesViewModel;
        this.context = context;
        this.instance = downloadedStoriesAdapter;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting to Composer and to Number throws ClassCastException for other types; the int
        // that is read is discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The value passed on is RecomposeScopeImplKt.updateChangedFlags of the captured flags with bit 1 set, whatever the second argument is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The value sent has the lowest bit of changedFlags, worth 1, set before
        // updateChangedFlags, so a changedFlags of 4 is sent as updateChangedFlags(5).
        DownloadedTracksScreenKt.downloadedTracksScreen(this.adapter, this.context, this.instance, composer, changed);
        return Unit.INSTANCE;
    }
}
