/*
 * Kotlin Function0 that returns the result of TempAuthSharedPrefDataSource.createMoshi whenever
 * invoke is called.
 */
package com.jalromex.sleepstories.data.account;

import kotlin.jvm.functions.Function0;

public final class TempAuthDataSourceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return TempAuthSharedPrefDataSource.createMoshi();
    }
}
