package handlers;

import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that hands each value to the Kotlin function it wraps. kind is kept as given; every
 * kind calls the function the same way.
 */
public final class HandlerConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public HandlerConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        this.function.invoke(obj);
    }
}
