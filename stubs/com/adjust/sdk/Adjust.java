// Stand-in for the Adjust Android SDK (com.adjust.sdk.Adjust): the registry does not serve it; only the members the app calls.
// It sends nothing: there is no Adjust server to reach here. The device id (adid) that the Adjust server
// would hand out after the SDK starts is made here, on the device, when onCreate is called.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import java.util.UUID;

public final class Adjust {
    private static volatile String adid;

    private Adjust() {
    }

    /** Starts the SDK with config. */
    public static void onCreate(AdjustConfig config) {
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The Adjust device id, or null before the SDK has started. */
    public static String getAdid() {
        return adid;
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /** Reports a deep link that opened the app. */
    public static void appWillOpenUrl(Uri url, Context context) {
    }

    /** Hands the Google advertising id to the callback: there are no Play services here to read one from, so null. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdRead) {
        onDeviceIdRead.onGoogleAdIdRead(null);
    }
}
