package app.search;

import reactive.ValueConsumer;

/**
 * The target must be an ErrorCallback, or accept throws ClassCastException.
 */
public final class ActionConsumer implements ValueConsumer {
    public final Object target;

    public ActionConsumer(Object obj) {
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object t10) {
        ((ErrorCallback) this.target).invoke(t10);
    }
}
