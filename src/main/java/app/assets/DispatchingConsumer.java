/*
 * Adapts a Kotlin function into an RxJava Consumer, passing each emitted item to the action after
 * casting it to the handler type that kind chooses.
 */
package app.assets;

import layout.BaseAccountSubscriptionBinding;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public DispatchingConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // kind selects which handler type the action holds
        switch (this.kind) {
            // Kinds 0 and 1 both cast to ErrorLogger and so behave the same.
            case 0:
                ((ErrorLogger) this.action).invoke(obj);
                return;
            case 1:
                ((ErrorLogger) this.action).invoke(obj);
                return;
            // Any other kind, negatives included, lands here and needs a
            // BaseAccountSubscriptionBinding.
            default:
                ((BaseAccountSubscriptionBinding) this.action).invoke(obj);
                return;
        }
    }
}
