/*
 * Routes three callback interfaces to one stored target. Each method casts it to a different type:
 * the mapping function to ContentNavigationHandler, the consumer to PolicyCallback, and the
 * emitter callback to MockInteractiveDataSource. No kind field steers this, so the target's
 * runtime type decides which methods can run, and the others throw ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy;
import com.jalromex.sleepstories.networking.restapi.MockInteractiveDataSource;

import java.io.IOException;

import policy.PolicyCallback;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ContentAnalyticsConsumer implements Function, on.y_2, Consumer {
    public final Object target;

    public ContentAnalyticsConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        return ContentCombinedRepository.mapDemoBannerResponse((ContentNavigationHandler) this.target, obj);
    }

    @Override
    public void accept(Object obj) {
        BaseAnalyticsPolicy.acceptPolicyResult((PolicyCallback) this.target, obj);
    }

    /**
     * Declares IOException so that one thrown by runGetInteractives propagates out of f uncaught.
     */
    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) throws IOException {
        MockInteractiveDataSource.runGetInteractives((MockInteractiveDataSource) this.target, emitter);
    }
}
