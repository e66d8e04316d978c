/*
 * Supplies, on each invoke, the value returned by
 * BedtimeRemindersRemoteConfigDataSource.createLazyValue, as a no-argument Kotlin function.
 */
package com.jalromex.sleepstories.data.bedtimereminders;

import kotlin.jvm.functions.Function0;

public final class BedtimeRemindersSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BedtimeRemindersRemoteConfigDataSource.createLazyValue();
    }
}
