/*
 * Zero-argument factory whose kind selects the source: kind 0 builds the dialog-state adapter from
 * DialogStateSharedPrefsDataSource, and any other kind reads through a static reference.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function0;

public final class DialogStateProvider implements Function0 {
    public final int kind;

    public DialogStateProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogStateSharedPrefsDataSource.createDialogStateAdapter();
            default:
                {
                    kt.a_2 koin = mt.a_2.b;
                    // A null static reference throws IllegalStateException here rather than a
                    // NullPointerException at c.d.
                    if (koin == null) {
                        throw new IllegalStateException("KoinApplication has not been started");
                    }
                    return koin.c.d;
                }
        }
    }
}
