/*
 * Each call constructs a new FirebaseRemoteConfigDataSource as the RemoteConfigDataSource
 * implementation.
 */
package com.jalromex.sleepstories.data.billing.upsell;

import com.jalromex.sleepstories.data.RemoteConfigDataSource;

public abstract class RemoteConfigDataSourceFactory {
    public static RemoteConfigDataSource getDataSource() {
       return new FirebaseRemoteConfigDataSource();
    }
}
