/*
 * Routes each value an RxJava stream emits to one of two callback objects, which is chosen once at
 * construction.
 */
package app.analytics;

import app.settings.ErrorOrUriHandler;

// Consumer adapter; accept() picks its target by variant.
public final class ConsumerAdapter implements io.reactivex.rxjava3.functions.Consumer {

    public final int variant;

    public final Object target;

    public ConsumerAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Any nonzero variant expects an ErrorOrUriHandler target and 0 expects an
        // AnalyticsCallback; a mismatched pair throws ClassCastException.
        if (this.variant != 0) {
            ((ErrorOrUriHandler) this.target).invoke(obj);
        } else {
            ((AnalyticsCallback) this.target).invoke(obj);
        }
    }
}
