/*
 * Fetches and activates remote configuration values and serves lookups by key or by
 * RemoteConfigMapping. downloadConfig picks a cache expiration from the stale mark kept in prefs,
 * fetches, then activates on success. On fetch failure or after activation, it clears isLoading
 * and calls baseApplication.onRemoteConfigLoadFinished. The getters delegate straight to
 * remoteConfig.
 */
package com.jalromex.sleepstories.networking.remoteconfig;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.g_2;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.data.RemoteConfigDataSource;
import com.jalromex.sleepstories.data.configState.RemoteConfigStatePrefsDataSource;
import com.jalromex.sleepstories.data.model.RemoteConfigMapping;

import timber.log.Timber;

public class FirebaseRemoteConfigDataSource implements RemoteConfigDataSource {

    private static final String TAG = "FirebaseRCDS";

    private g_2 remoteConfig = g_2.i();
    private RemoteConfigStatePrefsDataSource remoteConfigStatePrefsDataSource;

    private boolean isLoading;

    private BaseApplication baseApplication;

    FirebaseRemoteConfigDataSource(SharedPreferences sharedPreferences, BaseApplication baseApplication) {
        this.remoteConfigStatePrefsDataSource = new RemoteConfigStatePrefsDataSource(sharedPreferences);
        this.baseApplication = baseApplication;
    }

    @Override
    public void downloadConfig() {
        Timber.tag(TAG).d("Fetching Remote Config...");
        // a stale config ignores the fetch cache and gets the current vars
        long cacheExpirationTime = 43200L;
        // Captured as a final local so the async callback uses the stale state from when the fetch
        // began, even if the mark changes meanwhile.
        final boolean wasStale = remoteConfigStatePrefsDataSource.isRemoteConfigStale();
        if (wasStale) {
            Timber.tag(TAG).d("Remote config is stale, setting cache expiration to 0");
            cacheExpirationTime = 0L;
            // The stale mark is cleared only once the fetch succeeds. The zero expiration
            // applies to this one call, whether or not the fetch succeeds.
        }

        // Set before the async call and cleared in both callback branches; a call made while
        // loading is not blocked and starts another fetch.
        isLoading = true;

        remoteConfig.d(cacheExpirationTime).b(task -> {
            if (task.s()) {
                Timber.tag(TAG).d("Remote config fetched");
                // Only a fetch triggered by the stale mark clears it; a normal successful fetch
                // leaves the prefs untouched.
                if (wasStale) {
                    remoteConfigStatePrefsDataSource.setRemoteConfigUpToDate();
                }
                remoteConfig.b().b(task1 -> {
                    // Load is reported finished after activation whether or not it succeeded, so
                    // listeners cannot tell a failed activation from a successful one.
                    isLoading = false;
                    baseApplication.onRemoteConfigLoadFinished();
                    if (task1.s()) {
                        Timber.tag(TAG).d("Remote config fetched and activated");
                    } else {
                        Timber.tag(TAG).i("Failed activating remote config");
                    }
                });
            } else {
                Timber.tag(TAG).i("Failed fetching remote config");
                isLoading = false;
                baseApplication.onRemoteConfigLoadFinished();
            }
        });

    }

    @Override
    public boolean getBoolean(RemoteConfigMapping mapping) {
        return remoteConfig.g(mapping.getKey());
    }

    @Override
    public long getLong(RemoteConfigMapping mapping) {
        return remoteConfig.k(mapping.getKey());
    }

    @Override
    public String getString(RemoteConfigMapping mapping) {
        return remoteConfig.l(mapping.getKey());
    }

    @Override
    public String getString(String key) {
        return remoteConfig.l(key);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean getBoolean(String key) {
        return remoteConfig.g(key);
    }
}
