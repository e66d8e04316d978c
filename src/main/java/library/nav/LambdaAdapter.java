/*
 * Wraps one Kotlin function so it can serve as an RxJava Consumer or Function. accept invokes it
 * as a CallbackFunction, and apply hands it with the input to BaseAnalyticsPolicy.mapValue and
 * returns that result.
 */
package library.nav;

import app.ui.f6_2;

import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public LambdaAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                ((CallbackFunction) this.function).invoke(obj);
                return;
            default:
                ((CallbackFunction) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(final Object t) {
        // The stored function must also be an f6_2 here, or the cast throws ClassCastException.
        return BaseAnalyticsPolicy.mapValue((f6_2) this.function, t);
    }
}
