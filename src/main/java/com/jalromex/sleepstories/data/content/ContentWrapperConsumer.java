/*
 * Adapts one Function1 target to RxJava: apply passes it as a ContentPairMapper to
 * ContentCombinedRepository.applySearchCollections, and accept invokes it as an
 * ActivityLaunchErrorHandler. The two casts differ, so a target that fails one throws
 * ClassCastException there.
 */
package com.jalromex.sleepstories.data.content;

import app.coloring.ActivityLaunchErrorHandler;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ContentWrapperConsumer implements Function, Consumer {
    public final Function1 target;

    public ContentWrapperConsumer(Function1 function1) {
        this.target = function1;
    }

    @Override
    public Object apply(Object obj) {
        return ContentCombinedRepository.applySearchCollections((ContentPairMapper) this.target, obj);
    }

    @Override
    public void accept(Object obj) {
        ((ActivityLaunchErrorHandler) this.target).invoke(obj);
    }
}
