/*
 * Kind 0 delegates to SafeActivityEmbeddingComponentProvider.d, and any other kind closes the
 * MelvoRiaViewModel's dialog and returns Unit.
 */
package androidx.window.embedding;

import app.melvoria.MelvoRiaViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class z0_2
implements Function0 {
    public final int a;
    public final Object b;

    public z0_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                MelvoRiaViewModel melvoRiaViewModel = (MelvoRiaViewModel)this.b;
                Boolean bl = Boolean.FALSE;
                // The dialog state becomes the pair (false, null) and visibility turns false, so
                // both are already false by the time dismissEvent.i receives Unit.
                melvoRiaViewModel.dialogState.setValue(new Pair<>(bl, null));
                melvoRiaViewModel.visibleState.setValue(bl);
                melvoRiaViewModel.dismissEvent.i(Unit.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.d((SafeActivityEmbeddingComponentProvider)this.b);
    }
}
