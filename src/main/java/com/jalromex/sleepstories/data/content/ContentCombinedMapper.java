package com.jalromex.sleepstories.data.content;

import app.search.MultiActionLambda;

import app.ui.actions.PlayerContentComponents;
import kotlin.jvm.functions.Function1;

/**
 * Here accept treats target as a MultiActionLambda and apply as PlayerContentComponents, so the
 * function passed in must match the method used.
 */
public final class ContentCombinedMapper implements sn.o_2, sn.g_2 {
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
