/*
 * Zero-argument factory: kind 0 returns DialogStateSharedPrefsDataSource's default dialog state,
 * and any other kind returns the static reference read from mt.a_2.b itself.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function0;

public final class KoinContextProvider implements Function0 {
    public final int kind;

    public KoinContextProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogStateSharedPrefsDataSource.createDefaultDialogState();
            default:
                {
                    kt.a_2 koin = mt.a_2.b;
                    // A null reference throws IllegalStateException, so callers of a non-zero kind
                    // never get null back.
                    if (koin == null) {
                        throw new IllegalStateException("KoinApplication has not been started");
                    }
                    return koin;
                }
        }
    }
}
