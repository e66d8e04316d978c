package app.ui2;

import f1.j3_2;

import kotlin.Unit;

/**
 * Composable for the fallback content.
 */
public final class FallbackContentLambda implements fp.p_2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        f1.q_2 composer = (f1.q_2) composerObject;
        ((Integer) changedObject).getClass();
        // This makes the same call as DefaultContentLambda and ignores the caller's changed value.
        OrientationLock.LockPortraitOrientation(composer, j3_2.a(1));
        return Unit.INSTANCE;
    }
}
