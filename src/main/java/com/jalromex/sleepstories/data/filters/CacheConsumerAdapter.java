/*
 * Bridges two callback styles to static helpers: accept passes each RxJava item, with the target
 * cast to LoadStepCallback, to DataCacheManager.invokeLoadStep, while f passes a SingleEmitter,
 * with the target cast to ProfileIconsCachingRepository, to subscribeProfileIcons.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.DataCacheManager;
import io.reactivex.rxjava3.functions.Consumer;

public final class CacheConsumerAdapter implements on.y_2, Consumer {
    /**
     * Each method casts this field to a different type, so only one of the two methods works for
     * any given instance.
     */
    public final Object target;

    public CacheConsumerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        DataCacheManager.invokeLoadStep((mapping.LoadStepCallback) this.target, obj);
    }

    @Override
    public final void f(io.reactivex.rxjava3.core.SingleEmitter completion) {
        ProfileIconsCachingRepository.subscribeProfileIcons((ProfileIconsCachingRepository) this.target, completion);
    }
}
