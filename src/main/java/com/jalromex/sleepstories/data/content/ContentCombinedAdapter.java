/*
 * Bridges several callback interfaces to one stored target, and each method casts it to its own
 * type; only accept consults kind. A target of the wrong type for the method called throws
 * ClassCastException, so each instance serves just the methods its target fits.
 */
package com.jalromex.sleepstories.data.content;

import android.os.RemoteException;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation;

import t8.g2_2;
import t8.m8_2;
import androidx.media3.common.PlaybackParameters;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.BiFunction;

public final class ContentCombinedAdapter implements BiFunction, Consumer, g2_2.c_2, q6.i_2, lg.e_2 {
    public final int kind;
    public final Object target;

    public ContentCombinedAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Zips two upstream values through ContentCombinedRepository.zipSearchCollectionInputs
        // with the stored ContentCombinerFunction.
        return ContentCombinedRepository.zipSearchCollectionInputs((ContentCombinerFunction) this.target, obj, obj2);
    }

    @Override
    public Object b(lg.z_2 container) {
        // Passes the container, with the target cast to lg.y_2, to FirebasePerfRegistrar.b and
        // returns its result.
        return FirebasePerfRegistrar.b((lg.y_2) this.target, container);
    }

    @Override
    public void c(t8.m_2 binder, int index) throws RemoteException {
        // Forwards the target's c field and the given index to the binder; a RemoteException from
        // that call propagates.
        binder.V2(((g2_2) this.target).c, index);
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 handles subscription status updates. Every other kind, including 0, needs obj to
        // be an m8_2 and target a PlaybackParameters.
        switch (this.kind) {
            case 1:
                UserSubscriptionValidation.handleStatusUpdate((androidx.window.embedding.v_2) this.target, obj);
                return;
            default:
                Object obj2 = this.target;
                ((m8_2) obj).b((PlaybackParameters) obj2);
                return;
        }
    }
}
