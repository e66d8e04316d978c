/*
 * Adapts one of three handler types to an RxJava Consumer, passing each item to the target through
 * the cast that kind chooses.
 */
package app.search;

import app.recommended.PlaylistMatchHandler;

import layout.ViewCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchingConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object t10) {
        // kind selects which handler type the target holds
        switch (this.kind) {
            // Kind 0 expects a ResultLogger, so items must be Resource values.
            case 0:
                ((ResultLogger) this.target).invoke(t10);
                return;
            case 1:
                ((PlaylistMatchHandler) this.target).invoke(t10);
                return;
            // Any kind besides 0 and 1 expects a ViewCallback; a target of another type throws
            // ClassCastException.
            default:
                ((ViewCallback) this.target).invoke(t10);
                return;
        }
    }
}
