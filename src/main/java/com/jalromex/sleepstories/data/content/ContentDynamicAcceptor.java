package com.jalromex.sleepstories.data.content;

import app.ui.actions2.ActionCallback;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentDynamicAcceptor implements Consumer {
    public final int kind;
    public final Function1 target;

    public ContentDynamicAcceptor(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 needs target to be a ContentDynamicErrorHandler, and other kinds need an
        // ActionCallback, even though the field is typed Function1.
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
