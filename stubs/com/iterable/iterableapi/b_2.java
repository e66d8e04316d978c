// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableActivityMonitor, obfuscated b_2): the registry
// does not serve it; only the members the app uses. i = the shared instance, h = whether g (the activity lifecycle
// callbacks) is registered, a(callback) = addCallback. It tells the callbacks when the app comes to the foreground or
// goes to the background.
package com.iterable.iterableapi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static boolean h;
    public static final b_2 i = new b_2();

    /** AppStateCallback */
    public interface AppStateCallback {
        void onSwitchToForeground();

        void onSwitchToBackground();
    }

    private final List<AppStateCallback> callbacks = new ArrayList<>();
    private int startedActivities;

    public final Application.ActivityLifecycleCallbacks g = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                for (AppStateCallback callback : new ArrayList<>(callbacks)) {
                    callback.onSwitchToForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                for (AppStateCallback callback : new ArrayList<>(callbacks)) {
                    callback.onSwitchToBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /** addCallback */
    public void a(AppStateCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
