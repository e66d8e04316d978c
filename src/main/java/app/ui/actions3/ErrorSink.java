/*
 * Rx error Consumer, used by CollectionViewModel.onStoryPlayed, that casts the value to Throwable
 * and discards it.
 */
package app.ui.actions3;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorSink implements Consumer {
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
