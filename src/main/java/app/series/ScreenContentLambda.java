/*
 * The composable content callback for two screens, chosen by kind. Kind 0 wraps a SeriesActivity's
 * SeriesContentLambda in renderThemeOverlay. Any other kind shows AddToPlaylistScreen with a
 * PlaylistPickerFragment's view model. Both branches run their content only when the composer's
 * shouldExecute agrees, and otherwise skip the group.
 */
package app.series;

import app.ui.SeriesContentLambda;

import app.playlist.AddToPlaylistScreen;

import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment;
import com.jalromex.sleepstories.ui.series.SeriesActivity;

import app.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.compose.MainComposables;

import kotlin.Unit;

import app.compose.lambda.ComposableLambda2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;

    public final Object target;

    public ScreenContentLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // rawChanged must be a boxed Integer, or this cast throws.
        int changed = ((Integer) rawChanged).intValue();
        switch (this.kind) {
            case 0:
                SeriesActivity activity = (SeriesActivity) this.target;
                Composer composer = (Composer) rawComposer;
                // The first argument is false when the low two bits of changed equal 2 (for
                // example changed 2 or 6) and true for 0, 1 or 3. The low bit is passed alongside.
                // A false result skips to the group end.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MainComposables.renderThemeOverlay(ComposableLambda2.composableLambda(-554999363, new SeriesContentLambda(activity), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here, so target must be a PlaylistPickerFragment or
                // the cast throws.
                PlaylistPickerFragment fragment = (PlaylistPickerFragment) this.target;
                Composer composer2 = (Composer) rawComposer;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AddToPlaylistScreen.Content(fragment.getViewModel(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
