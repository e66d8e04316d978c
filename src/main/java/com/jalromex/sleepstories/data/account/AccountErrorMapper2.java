package com.jalromex.sleepstories.data.account;

/**
 * Holds no state. The input must be a Throwable for handleLoadError.
 */
public final class AccountErrorMapper2 implements sn.o_2 {
    @Override // sn.o_2
    public final Object apply(Object obj) {
        return AccountRepository.handleLoadError((Throwable) obj);
    }
}
