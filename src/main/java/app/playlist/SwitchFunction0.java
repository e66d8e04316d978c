package app.playlist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;


/**
 * Runs target as a Function0 (kind 0). The OkHttp lambda the shrinker merged into this class as its
 * other kind (a RealWebSocket internal) is taken out.
 */
public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
