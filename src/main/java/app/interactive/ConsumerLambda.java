package app.interactive;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * One target serves two interfaces (each hands the value on to the wrapped Kotlin function); the
 * method called decides how target is cast, so it must suit the caller.
 */
public final class ConsumerLambda implements Consumer, Function {
    public final int kind;
    public final Object target;

    public ConsumerLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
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

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return ((Function1) this.target).invoke(obj);
    }
}
