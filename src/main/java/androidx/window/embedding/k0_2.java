package androidx.window.embedding;

import android.app.Activity;

import com.jalromex.sleepstories.ui.galneza.GalneZaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes the GalneZaActivity held in b and returns Unit (selector 1). b must be that activity, or
 * the cast fails. The library's window-embedding supplier that the shrinker merged in as selector 0
 * is taken out.
 */
public final class k0_2 implements Function0 {
    public final int a;
    public final Object b;

    public k0_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default:
                Activity activity = (GalneZaActivity) this.b;
                // reads the field so that its class gets initialized
                int state = GalneZaActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
