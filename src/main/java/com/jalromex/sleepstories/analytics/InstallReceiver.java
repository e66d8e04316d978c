/*
 * Forwards every broadcast it receives to two referrer receivers, Adjust's and Google app
 * measurement's, so one registered receiver serves both SDKs with the same context and intent.
 */
package com.jalromex.sleepstories.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.measurement.AppMeasurementInstallReferrerReceiver;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Adjust's receiver runs first; if it throws, the app measurement receiver is not reached.
        new AdjustReferrerReceiver().onReceive(context, intent);
        new AppMeasurementInstallReferrerReceiver().onReceive(context, intent);
    }
}
