package com.jalromex.sleepstories.data.bedtimereminders;

/**
 * Zero-argument supplier that calls BedtimeRemindersRemoteConfigDataSource.createLazyValue on
 * every invoke.
 */
public final class BedtimeRemindersSupplier implements fp.a_2 {
    @Override
    public final Object invoke() {
        return BedtimeRemindersRemoteConfigDataSource.createLazyValue();
    }
}
