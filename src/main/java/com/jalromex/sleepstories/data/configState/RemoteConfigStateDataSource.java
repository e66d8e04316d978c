/*
 * Contract for reading, raising and clearing one stale flag for remote config.
 */
package com.jalromex.sleepstories.data.configState;

public interface RemoteConfigStateDataSource {
    boolean isRemoteConfigStale();

    void setRemoteConfigStale();

    void setRemoteConfigUpToDate();
}
