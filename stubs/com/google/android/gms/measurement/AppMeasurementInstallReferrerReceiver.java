// Stand-in for Firebase analytics / Play services measurement (com.google.android.gms.measurement.AppMeasurementInstallReferrerReceiver):
// the registry does not serve it; only the members the app calls. The install broadcast's "referrer" would go to
// Google Analytics; nothing leaves the machine here, so it is only logged.
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AppMeasurementInstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("FA", "Install referrer: " + intent.getStringExtra("referrer"));
    }
}
