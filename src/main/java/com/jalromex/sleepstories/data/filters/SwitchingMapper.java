/*
 * Function with two variants. Variant 0 passes the repository, the stored SingleEmitter and the
 * Throwable input to InteractivesRepository.onInteractivesError. Any other variant wraps target
 * and argument in a new b2_2 whose first argument is 0.
 */
package com.jalromex.sleepstories.data.filters;

import w.b2_2;
import kotlin.jvm.functions.Function1;

public final class SwitchingMapper implements Function1 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public SwitchingMapper(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return InteractivesRepository.onInteractivesError((InteractivesRepository) this.target, (io.reactivex.rxjava3.core.SingleEmitter) this.argument, (Throwable) obj);
            default:
                w.u1_2 owner = (w.u1_2) this.target;
                w.u1_2.a_2 callback = (w.u1_2.a_2) this.argument;
                // A new b2_2 is built on each call, and the input value is not read in this
                // branch.
                return new b2_2(0, owner, callback);
        }
    }
}
