/*
 * Restart callback for ParticleKt.Particle that keeps a single long and, when invoked with a
 * Composer, draws that particle again and returns Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Function2 wrapper that calls ParticleKt.Particle again with the captured long, always passing
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class LongContentLambda implements Function2 {
    public final long args;

    public LongContentLambda(long value, int i) {
        this.args = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not a Number, makes the
        // casts throw; a null second argument throws NullPointerException on intValue.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ParticleKt.Particle(this.args, composer, changed);
        return Unit.INSTANCE;
    }
}
