/*
 * Adapts a FirebaseRemoteConfig instance, obtained once in the constructor, to
 * RemoteConfigDataSource. downloadConfig starts a request on that instance and handles its outcome
 * in a callback that logs success or failure under the FirebaseRCDS tag. getBoolean and getString
 * read a single key each from the same instance, so every value they return comes from whatever
 * that instance holds at the time of the call.
 */
package com.jalromex.sleepstories.data.billing.upsell;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalromex.sleepstories.data.RemoteConfigDataSource;

import timber.log.Timber;

public class FirebaseRemoteConfigDataSource implements RemoteConfigDataSource {

    private FirebaseRemoteConfig remoteConfig;
    private final static String TAG = "FirebaseRCDS";

    public FirebaseRemoteConfigDataSource() {
        remoteConfig = FirebaseRemoteConfig.c();
    }

    @Override
    public void downloadConfig() {
        Timber.tag(TAG).d("Fetching Remote Config");
        // The callback calls remoteConfig.a() only when task.e() is true; otherwise it only logs
        // an error.
        remoteConfig.b().a(task -> {
            if (task.e()) {
                remoteConfig.a();
                Timber.tag(TAG).d("Remote config fetched and activated");
            } else {
                Timber.tag(TAG).e("Failed activating remote config");
            }
        });
    }

    @Override
    public boolean getBoolean(String key) {
        return remoteConfig.a(key);
    }

    @Override
    public String getString(String key) {
        return remoteConfig.b(key);
    }
}
