/*
 * One target serves two roles. As s5_2.g_2 it casts the target to s5_2, calls h on its g.p chain
 * and ignores the event. As a Consumer it passes the target, as ProfileErrorHandler, with the
 * value to ProfilesCachingRepository.notifyLoadComplete.
 */
package com.jalromex.sleepstories.data.profiles;

import io.reactivex.rxjava3.functions.Consumer;

import t8.c4_2;
import t8.s5_2;

public final class ProfileErrorConsumer implements Consumer, s5_2.g_2 {
    public final Object target;

    public ProfileErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void a(c4_2.e_2 event) {
        ((s5_2) target).g.p.h();
    }

    @Override
    public void accept(Object o) {
        ProfilesCachingRepository.notifyLoadComplete((ProfileErrorHandler) target, o);
    }
}
