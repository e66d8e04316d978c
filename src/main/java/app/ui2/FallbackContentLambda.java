package app.ui2;

import f1.j3_2;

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
        // This makes the same call as DefaultContentLambda and ignores the caller's changed value.
        LockOrientationKt.lockPortraitOrientation(composer, j3_2.a(1));
        return Unit.INSTANCE;
    }
}
