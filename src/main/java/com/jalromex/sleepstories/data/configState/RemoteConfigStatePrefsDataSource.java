/*
 * Keeps the remote-config stale flag as one boolean under a fixed key in the SharedPreferences it
 * is given, reading false until setRemoteConfigStale runs.
 */
package com.jalromex.sleepstories.data.configState;

import android.content.SharedPreferences;

public class RemoteConfigStatePrefsDataSource implements RemoteConfigStateDataSource {

    private static final String REMOTE_CONFIG_STALE_REF = "REMOTE_CONFIG_STALE";
    private SharedPreferences preferences;

    public RemoteConfigStatePrefsDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isRemoteConfigStale() {
        return preferences.getBoolean(REMOTE_CONFIG_STALE_REF, false);
    }

    @Override
    public void setRemoteConfigStale() {
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so an
        // immediate isRemoteConfigStale already returns true.
        preferences.edit().putBoolean(REMOTE_CONFIG_STALE_REF, true).apply();
    }

    @Override
    public void setRemoteConfigUpToDate() {
        preferences.edit().putBoolean(REMOTE_CONFIG_STALE_REF, false).apply();
    }
}
