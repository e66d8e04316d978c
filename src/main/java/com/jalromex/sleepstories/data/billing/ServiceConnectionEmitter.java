/*
 * Wraps BillingClient.startConnection as an RxJava source: each subscription starts a connection
 * and turns its callbacks into stream events. A successful setup emits the OK code. A failed setup
 * errors with GoogleBillingConnectionException, and a dropped connection errors with
 * GoogleBillingDisconnectedException.
 */
package com.jalromex.sleepstories.data.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ServiceConnectionEmitter implements ObservableOnSubscribe<Integer> {

    private BillingClient billingClient;

    public ServiceConnectionEmitter(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public void subscribe(final ObservableEmitter<Integer> emitter) {
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Disposal is checked first, so callbacks that arrive after the subscriber has
                // gone emit nothing.
                if (!emitter.isDisposed()) {
                    emitter.onError(new GoogleBillingDisconnectedException());
                }
            }

            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode) {
                if (!emitter.isDisposed()) {
                    if (responseCode == BillingClient.BillingResponse.OK) {
                        // The stream is not completed here, so it can still end in an error if the
                        // connection later drops.
                        emitter.onNext(responseCode);
                    } else {
                        emitter.onError(new GoogleBillingConnectionException(responseCode));
                    }
                }
            }
        };
        billingClient.startConnection(billingClientStateListener);
    }

}
