package app.search;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The target must be an ErrorCallback, or accept throws ClassCastException.
 */
public final class ActionConsumer implements Consumer {
    public final Object target;

    public ActionConsumer(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object t10) {
        ((ErrorCallback) this.target).invoke(t10);
    }
}
