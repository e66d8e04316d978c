/*
 * Bridges one stored target to two callbacks: accept invokes it as a SessionEvent, and f passes
 * it, as the repository, with the emitter to ContentCombinedRepository.loadCollectionData. A
 * target that fails a method's cast throws ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import app.ui.actions.SessionEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentCombinedAcceptor implements on.y_2, Consumer {
    public final Object target;

    public ContentCombinedAcceptor(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((SessionEvent) this.target).invoke(obj);
    }

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        ContentCombinedRepository.loadCollectionData((ContentCombinedRepository) this.target, emitter);
    }
}
