package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrEmptyProvider implements Function0 {
    public final int kind;

    public UnitOrEmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields Unit. The Compose library lambda the shrinker merged into this class (a new
        // r1.j_2 on each call) is taken out.
        switch (this.kind) {
            default:
                return Unit.INSTANCE;
        }
    }
}
