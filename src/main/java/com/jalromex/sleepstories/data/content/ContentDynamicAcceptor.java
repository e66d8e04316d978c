package com.jalromex.sleepstories.data.content;

import app.ui.actions2.ActionCallback;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentDynamicAcceptor implements Consumer {
    public final int kind;
    public final fp.l target;

    public ContentDynamicAcceptor(int i, fp.l function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 needs target to be a ContentDynamicErrorHandler, and other kinds need an
        // ActionCallback, even though the field is typed fp.l.
        switch (this.kind) {
            case 0:
                ContentDynamicRepository.onLoadDataResult((ContentDynamicErrorHandler) this.target, obj);
                return;
            default:
                ((ActionCallback) this.target).invoke(obj);
                return;
        }
    }
}
