package library.nav;

import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy;

import com.jalromex.sleepstories.networking.restapi.billing.DispatchingCallback;

import app.codec.e2_2;

import kf.x_2;

import n6.u_2;

import sn.o_2;

import t8.c4_2;
import t8.e8_2;
import t8.x4_2;

import sn.g_2;

public final class BillingCallbackAdapter implements g_2, o_2, e8_2.e_2 {
    public final int kind;
    public final Object target;

    public BillingCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind does not change behaviour here: both branches hand obj to the target.
     */
    @Override
    public void accept(final Object obj) {
        final Object tmp = this.target;
        switch (this.kind) {
            case 0:
                ((DispatchingCallback) tmp).invoke(obj);
                return;
            default:
                ((DispatchingCallback) tmp).invoke(obj);
                return;
        }
    }

    /**
     * The type target must have depends on the entry point used. It is a DispatchingCallback for
     * accept, an e2_2 for apply and a u_2 for a. A mismatch throws ClassCastException.
     */
    @Override
    public Object apply(final Object t) {
        return BaseAnalyticsPolicy.mapItem((e2_2) this.target, t);
    }

    @Override
    public Object a(x4_2 receiver, c4_2.e_2 data, int i) {
        return receiver.k(data, x_2.G((u_2) this.target));
    }
}
