/*
 * Supplies the retry function for billing connections, built with the exponential retry-count
 * delay strategy and the GoogleBillingDisconnectedException class.
 */
package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.data.shared.rx.RetryDelayStrategy;
import com.jalromex.sleepstories.data.shared.rx.RetryWithDelayFunction;

public class ServiceConnectionRetryPolicy {

    public static RetryWithDelayFunction getDefaultRetryPolicy() {
        return new RetryWithDelayFunction(0, 2L,
                RetryDelayStrategy.EXPONENTIAL_RETRY_COUNT, GoogleBillingDisconnectedException.class);
    }
}
