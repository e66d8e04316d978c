/*
 * Rx Consumer that forwards each value to a stored Function1, casting it to FavoriteSyncHandler
 * for variant 0 and to MultiActionCallback for any other variant; a function of the wrong type
 * throws ClassCastException.
 */
package app.ui.actions3;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

import ui.breathing.MultiActionCallback;

public final class ConsumerAdapter implements Consumer {
    public final int variant;
    public final Function1 instance;

    public ConsumerAdapter(int i, Function1 function1) {
        this.variant = i;
        this.instance = function1;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ((FavoriteSyncHandler) this.instance).invoke(obj);
                return;
            default:
                ((MultiActionCallback) this.instance).invoke(obj);
                return;
        }
    }
}
