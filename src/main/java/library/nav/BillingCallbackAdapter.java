/*
 * Adapts a DispatchingCallback to an RxJava Consumer, so each emitted value is passed straight to
 * its invoke method.
 */
package library.nav;

import com.jalromex.sleepstories.networking.restapi.billing.DispatchingCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class BillingCallbackAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public BillingCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object obj) {
        final Object tmp = this.target;
        // Both branches do the same thing, so kind has no effect; target must be a
        // DispatchingCallback or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((DispatchingCallback) tmp).invoke(obj);
                return;
            default:
                ((DispatchingCallback) tmp).invoke(obj);
                return;
        }
    }
}
