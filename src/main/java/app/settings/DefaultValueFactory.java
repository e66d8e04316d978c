package app.settings;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DefaultValueFactory implements Function0<Object> {
    public final int type;

    public DefaultValueFactory(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 yields Unit. The library lambda the shrinker merged into this class as its other
        // type (a Material 3 composition-local default) is taken out.
        switch (this.type) {
            default:
                return Unit.INSTANCE;
        }
    }
}
