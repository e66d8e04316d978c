package com.jalromex.sleepstories.data.account;

/**
 * Holds no state. a ignores both source and enabled.
 */
public final class AuthLogoutCallback implements sn.o_2, v9.e_2.f_2 {
    @Override // v9.e_2.f_2
    public void a(v9.e_2.e_3 entry, v9.e_2 source, boolean enabled) {
        entry.c();
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return AuthRepository.mapLogout(obj);
    }
}
