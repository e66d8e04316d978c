/*
 * Restart callback for ParticleKt.Particles: invoking it with a Composer draws the captured list
 * again and returns Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

/**
 * Function2 wrapper that calls ParticleKt.Particles again with the captured list, passing
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ListContentLambda implements Function2 {
    public final List args;

    public ListContentLambda(int i, List list) {
        this.args = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException; the int read from the Number is discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ParticleKt.Particles(this.args, composer, changed);
        return Unit.INSTANCE;
    }
}
