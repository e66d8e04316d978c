package app.interactive;

import kotlin.jvm.functions.Function1;

/**
 * One target serves two interfaces (each hands the value on to the wrapped Kotlin function); the
 * method called decides how target is cast, so it must suit the caller.
 */
public final class ConsumerLambda implements sn.g_2, sn.o_2 {
    public final int kind;
    public final Object target;

    public ConsumerLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((LandingStateUpdater) this.target).invoke(obj);
                return;
            default:
                ((Function1) this.target).invoke(obj);
                return;
        }
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return ((Function1) this.target).invoke(obj);
    }
}
