/*
 * Supplies a value by kind: kind 0 returns AllProfilesStorageSharedPrefsDataSource.createMoshi(),
 * and any other kind returns null.
 */
package com.jalromex.sleepstories.data.profiles;

import f1.a1_2;

import kotlin.jvm.functions.Function0;

public final class StorageDefaultFunction implements Function0 {
    // Selects which of the callbacks sharing this class runs
    public final int kind;

    public StorageDefaultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AllProfilesStorageSharedPrefsDataSource.createMoshi();
            default:
                {
                    // Reading this static field initializes its declaring class if that has not
                    // yet happened; the value read is not used.
                    a1_2 value = g6.a_2.a;
                    return null;
                }
        }
    }
}
