/*
 * Adapts one Function1 target to two RxJava callbacks: accept invokes it as a MultiActionLambda,
 * and apply passes it as PlayerContentComponents to
 * ContentCombinedRepository.mapTrackRentalPromoResult. The declared Function1 type does not ensure
 * that either cast succeeds.
 */
package com.jalromex.sleepstories.data.content;

import app.search.MultiActionLambda;

import app.ui.actions.PlayerContentComponents;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ContentCombinedMapper implements Function, Consumer {
    public final Function1 target;

    public ContentCombinedMapper(Function1 function1) {
        this.target = function1;
    }

    @Override
    public void accept(Object obj) {
        ((MultiActionLambda) this.target).invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        return ContentCombinedRepository.mapTrackRentalPromoResult((PlayerContentComponents) this.target, obj);
    }
}
