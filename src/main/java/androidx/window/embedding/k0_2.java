package androidx.window.embedding;

import android.app.Activity;

import com.jalromex.sleepstories.ui.galneza.GalneZaActivity;

import kotlin.Unit;

/**
 * Supplier keyed by a. Non-zero selectors finish the GalneZaActivity held in b and return Unit.
 * b must be that activity, or the cast fails.
 */
public final class k0_2 implements functions.Function0 {
    public final int a;
    public final Object b;

    public k0_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.n((SafeActivityEmbeddingComponentProvider) this.b);
            default:
                Activity activity = (GalneZaActivity) this.b;
                // reads the field so that its class gets initialized
                int state = GalneZaActivity.state;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
