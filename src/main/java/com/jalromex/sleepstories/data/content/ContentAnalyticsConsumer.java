package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy;
import com.jalromex.sleepstories.networking.restapi.MockInteractiveDataSource;

import java.io.IOException;

import policy.PolicyCallback;

/**
 * There is no kind field: apply expects a ContentNavigationHandler target, accept a PolicyCallback
 * and f a MockInteractiveDataSource.
 */
public final class ContentAnalyticsConsumer implements sn.o_2, on.y_2, sn.g_2 {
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

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) throws IOException {
        MockInteractiveDataSource.runGetInteractives((MockInteractiveDataSource) this.target, emitter);
    }
}
