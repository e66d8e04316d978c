package com.jalromex.sleepstories.data.account;

/**
 * Holds no state. The input must be a Throwable for toUpdateAnalyticMarketingError.
 */
public final class AccountErrorHandler implements sn.o_2 {
    @Override // sn.o_2
    public final Object apply(Object obj) {
        return AccountRepository.toUpdateAnalyticMarketingError((Throwable) obj);
    }
}
