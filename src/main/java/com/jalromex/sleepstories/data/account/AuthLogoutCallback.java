/*
 * apply maps each value through AuthRepository.mapLogout, while the v9 callback only calls c() on
 * its entry and ignores source and enabled.
 */
package com.jalromex.sleepstories.data.account;

import io.reactivex.rxjava3.functions.Function;

public final class AuthLogoutCallback implements Function, v9.e_2.f_2 {
    @Override // v9.e_2.f_2
    public void a(v9.e_2.e_3 entry, v9.e_2 source, boolean enabled) {
        entry.c();
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return AuthRepository.mapLogout(obj);
    }
}
