/*
 * Passes defaults built from the platform type to g_2.i() before returning a new
 * FirebaseRemoteConfigDataSource. That constructor is package-private, so code outside this
 * package gets one only through here.
 */
package com.jalromex.sleepstories.networking.remoteconfig;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.g_2;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.data.RemoteConfigDataSource;
import com.jalromex.sleepstories.data.model.PlatformConfigInterface;
import com.jalromex.sleepstories.data.model.RemoteConfigDefaults;

public abstract class RemoteConfigDataSourceFactory {
    public static RemoteConfigDataSource getDataSource(PlatformConfigInterface platformConfig, SharedPreferences sharedPreferences, BaseApplication baseApplication) {
        g_2.i().t(new RemoteConfigDefaults(platformConfig.getType()).getConfig());
        return new FirebaseRemoteConfigDataSource(sharedPreferences, baseApplication);
    }
}
