/*
 * Function2 that composes SpeechBubbleTailKt.DownTail with flags rebuilt from the fixed value 7.
 * It captures nothing and ignores the incoming int, so every call behaves the same.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ErrorPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object obj2) {
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        Composer composer2 = (Composer) composer;
        SpeechBubbleTailKt.DownTail(composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
