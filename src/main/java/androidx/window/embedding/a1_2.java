package androidx.window.embedding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialogs' do-nothing dismiss callback (selector 2): returns Unit. The library suppliers that the
 * shrinker merged in as the other selectors (window embedding, activity, Compose) are taken out.
 */
public final class a1_2 implements Function0 {
    public final int a;

    public a1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default:
                return Unit.INSTANCE;
        }
    }
}
