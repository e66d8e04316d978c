/*
 * Feeds results into a ContentCacheMapper, through
 * ContentCombinedRepository.acceptCollectionDataResult when kind is zero or by invoking it
 * directly for any other kind.
 */
package com.jalromex.sleepstories.data.content;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentCacheAcceptor implements Consumer {
    public final int kind;
    /**
     * The field is typed Function1, yet both branches cast it to ContentCacheMapper, so any other
     * function throws ClassCastException on accept.
     */
    public final Function1 target;

    public ContentCacheAcceptor(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContentCombinedRepository.acceptCollectionDataResult((ContentCacheMapper) this.target, obj);
                return;
            default:
                ((ContentCacheMapper) this.target).invoke(obj);
                return;
        }
    }
}
