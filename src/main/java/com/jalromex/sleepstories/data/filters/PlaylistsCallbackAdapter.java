package com.jalromex.sleepstories.data.filters;

import com.google.firebase.messaging.FirebaseMessaging;

import n6.f0_2;

/**
 * The target's type depends on the method called: OffsetMagnifierFunction for accept, t8.r2_2.c_2
 * for invoke, FirebaseMessaging for onSuccess.
 */
public final class PlaylistsCallbackAdapter implements sn.g_2, xd.g_2, q6.q_2.a_2 {
    public final Object target;

    public PlaylistsCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        CustomPlaylistsSuggestionsCacheRepository.forwardResult((OffsetMagnifierFunction) this.target, obj);
    }

    @Override
    public void invoke(Object obj) {
        t8.r2_2.c_2 state = (t8.r2_2.c_2) this.target;
        f0_2.c_2 playlistCallback = (f0_2.c_2) obj;
        playlistCallback.s(state.a.L);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        sh.t0_2 subscriber = (sh.t0_2) obj;
        // Acts only when f.a() holds and h.a() is non-null.
        if (firebaseMessaging.f.a() && subscriber.h.a() != null) {
            boolean busy;
            // g is read under the subscriber's lock, but f(0L) runs after the lock is released.
            synchronized (subscriber) {
                busy = subscriber.g;
            }
            if (!busy) {
                subscriber.f(0L);
                return;
            }
        }
    }
}
