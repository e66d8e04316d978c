/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer. The type picks which concrete
 * class the stored function is cast to before it is called with each emitted item.
 */
package app.managesubscription;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int type;
    public final Function1 function;

    public ConsumerAdapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((MultiErrorCallback) this.function).invoke(obj);
                return;
            default:
                ((n0.t_2) this.function).invoke(obj);
                return;
        }
    }
}
