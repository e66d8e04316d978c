package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the portrait orientation lock.
 */
public final class DefaultContentLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming changed value is ignored; LockPortraitOrientation is always re-invoked with
        // RecomposeScopeImplKt.updateChangedFlags(1).
        LockOrientationKt.lockPortraitOrientation(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
