package app.settings;

import f1.d5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import z0.p1_2;
import z0.v0_2;

public final class DefaultValueFactory implements Function0<Object> {
    public final int type;

    public DefaultValueFactory(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 yields Unit. Any other value returns v0_2.a.
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default: {
                d5_2 compositionLocal = p1_2.a;
                return v0_2.a;
            }
        }
    }
}
