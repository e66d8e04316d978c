/*
 * Holds one target that is used in two ways: accept forwards each RxJava item to
 * CustomPlaylistsSuggestionsCacheRepository.forwardResult, while onSuccess checks the state of the
 * received sh.t0_2 and may call its f with 0.
 */
package com.jalromex.sleepstories.data.filters;

import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The target's type depends on the method called: OffsetMagnifierFunction for accept,
 * FirebaseMessaging for onSuccess.
 */
public final class PlaylistsCallbackAdapter implements Consumer, xd.g_2 {
    public final Object target;

    public PlaylistsCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        CustomPlaylistsSuggestionsCacheRepository.forwardResult((OffsetMagnifierFunction) this.target, obj);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        sh.t0_2 subscriber = (sh.t0_2) obj;
        // Both conditions must hold, firebaseMessaging.f.a() being true and subscriber.h.a() being
        // non-null; otherwise the method returns without acting.
        if (firebaseMessaging.f.a() && subscriber.h.a() != null) {
            boolean busy;
            // The flag g is read under the subscriber's monitor; f(0L) runs only when the flag is
            // false, and it is called after the lock is released.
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
