// Stand-in for the Adjust Android SDK (com.adjust.sdk.AdjustReferrerReceiver): the registry does not serve it; only the members the app calls.
// The SDK hands the install broadcast's "referrer" to its server; there is no Adjust server to reach here, so it is only logged.
package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AdjustReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Adjust", "Install referrer: " + intent.getStringExtra("referrer"));
    }
}
