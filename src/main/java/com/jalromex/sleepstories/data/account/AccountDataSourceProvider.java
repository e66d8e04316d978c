/*
 * Kotlin Function0 whose invoke returns the result of AccountSharedPrefsDataSource.createMoshi,
 * building nothing until it is called.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function0;

public final class AccountDataSourceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AccountSharedPrefsDataSource.createMoshi();
    }
}
