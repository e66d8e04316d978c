package app.ui.actions3;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error callback drops what it receives and does nothing. A library failure listener that the
 * shrinker merged in (sb.h_2, never used as such) is taken out.
 */
public final class ErrorConsumer implements Consumer {
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
