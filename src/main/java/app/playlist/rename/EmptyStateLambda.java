/*
 * Composable body that draws LoaderComposables.GlobalLoader, passing null and 0L first and 3 as
 * its final argument, when the composer must run it, and otherwise skips its group.
 */
package app.playlist.rename;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.components.LoaderComposables;

import kotlin.Unit;

public final class EmptyStateLambda implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int num = (Integer) changedArg;
        if (it.shouldExecute((num & 3) != 2, num & 1)) {
            LoaderComposables.GlobalLoader(null, 0L, it, 0, 3);
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
