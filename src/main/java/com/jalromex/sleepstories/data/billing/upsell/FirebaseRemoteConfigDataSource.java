package com.jalromex.sleepstories.data.billing.upsell;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalromex.sleepstories.data.RemoteConfigDataSource;

import g.a.b_2;

public class FirebaseRemoteConfigDataSource implements RemoteConfigDataSource {

    private FirebaseRemoteConfig remoteConfig;
    private final static String TAG = "FirebaseRCDS";

    public FirebaseRemoteConfigDataSource() {
        remoteConfig = FirebaseRemoteConfig.c();
    }

    @Override
    public void downloadConfig() {
        // The listener runs asynchronously and only logs the outcome, so getBoolean and getString
        // can be called before it has finished.
        b_2.a(TAG).d("Fetching Remote Config");
        remoteConfig.b().a(task -> {
            if (task.e()) {
                remoteConfig.a();
                b_2.a(TAG).d("Remote config fetched and activated");
            } else {
                b_2.a(TAG).b("Failed activating remote config");
            }
        });
    }

    @Override
    public boolean getBoolean(String key) {
        // Reads go straight to the remote config instance; this class applies no defaults of its
        // own.
        return remoteConfig.a(key);
    }

    @Override
    public String getString(String key) {
        return remoteConfig.b(key);
    }
}
