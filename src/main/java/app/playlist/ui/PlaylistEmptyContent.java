/*
 * Composable body that shows the global loader with default arguments, or skips its group when
 * Compose reports nothing changed.
 */
package app.playlist.ui;

import app.ui.components.LoaderComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class PlaylistEmptyContent implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        final int intValue = (int) p1;
        // shouldExecute gets false only when the low two bits of p1 equal 2 (e.g. 6 & 3 = 2); in
        // that case skipToGroupEnd runs instead of drawing the loader.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            LoaderComposables.GlobalLoader(null, 0L, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
