package com.jalromex.sleepstories.data.account;

/**
 * apply casts the target to ErrorHandler, so it must be constructed with one.
 */
public final class LoginErrorMapper implements sn.o_2, xe.h_2.d_2 {
    public final Object target;

    public LoginErrorMapper(Object target) {
        this.target = target;
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return AccountRepository.invokeErrorHandler((ErrorHandler) this.target, obj);
    }
}
