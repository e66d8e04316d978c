/*
 * Recomposition callback that re-runs the portrait orientation lock composable with a fixed
 * changed value.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable for the fallback content.
 */
public final class FallbackContentLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming changed integer is only unboxed and discarded. The lock is always called
        // with updateChangedFlags(1).
        LockOrientationKt.lockPortraitOrientation(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
