/*
 * Applies one of two functions by kind: zero searches a received list for a story by id and
 * reports to an emitter, and other kinds add a listener to an owner and return a v3_2$b.
 */
package com.jalromex.sleepstories.data.content;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.List;

import n0.v3_2;
import kotlin.jvm.functions.Function1;
import n0.v3_2$b;

public final class ContentCombinedFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object receiver;

    public ContentCombinedFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        // The first constructor argument lands in receiver and the second in target, the reverse
        // of the field order.
        this.receiver = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ContentCombinedRepository.findStoryById((io.reactivex.rxjava3.core.SingleEmitter) this.receiver, (String) this.target, (List) obj);
            default:
                v3_2 owner = (v3_2) this.receiver;
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.target;
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // The listener goes into owner.c before the v3_2$b for the same owner and listener
                // is built.
                owner.c.add(listener);
                return new v3_2$b(owner, listener);
        }
    }
}
