/*
 * Contract for remote configuration: download it, read booleans, longs and strings by raw key or
 * by RemoteConfigMapping, and report loading.
 */
package com.jalromex.sleepstories.data;

import com.jalromex.sleepstories.data.model.RemoteConfigMapping;

public interface RemoteConfigDataSource {
    void downloadConfig();

    boolean getBoolean(String key);

    boolean getBoolean(RemoteConfigMapping key);

    long getLong(RemoteConfigMapping key);

    String getString(String key);

    String getString(RemoteConfigMapping key);

    boolean isLoading();
}
