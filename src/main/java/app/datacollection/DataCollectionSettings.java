/*
 * Decides once, at construction, whether data collection is on by default for one named app. A
 * stored preference wins; otherwise a boolean in the application's manifest meta-data is used;
 * otherwise the value is true. The result is kept in dataCollectionEnabled, next to the
 * dependencies object passed in.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import ih.c_2;

public final class DataCollectionSettings {
    public final c_2 dependencies;
    public final boolean dataCollectionEnabled;

    public DataCollectionSettings(Context context, String firebaseAppName, c_2 dataCollectionDeps) {
        // Reading from device-protected storage lets this run before the user first unlocks the
        // device after a reboot.
        Context storageContext = context.createDeviceProtectedStorageContext();
        // Each app name gets its own preferences file; the name "main" would give
        // "com.google.firebase.common.prefs:main".
        String str = "com.google.firebase.common.prefs:" + firebaseAppName;
        int binderFlags = 0;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences(str, binderFlags);
        this.dependencies = dataCollectionDeps;
        boolean flag2 = sharedPreferences.contains("firebase_data_collection_default_enabled");
        boolean flag = true;
        if (flag2) {
            flag = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no stored value exists
            int packageManagerFlags = PackageManager.GET_META_DATA;
            // A NameNotFoundException from the package lookup is swallowed below, which leaves
            // flag at its default of true.
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), packageManagerFlags);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            flag = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {

            }
        }
        this.dataCollectionEnabled = flag;
    }
}
