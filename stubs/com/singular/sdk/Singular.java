// Stand-in for the Singular Android SDK (com.singular.sdk.Singular): the registry does not serve it; only the members the app calls.
// It sends nothing: there is no Singular server to reach here.
package com.singular.sdk;

import android.content.Context;
import java.util.Map;
import org.json.JSONObject;

public final class Singular {
    private Singular() {
    }

    public static boolean init(Context context, SingularConfig config) {
        return true;
    }

    /** Marks the user as under 13, before init. */
    public static void trackingUnder13() {
    }

    public static void setCustomUserId(String customUserId) {
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return true;
    }

    public static boolean customRevenue(String eventName, String currency, double amount, String productSku, Map<String, Object> attributes) {
        return true;
    }
}
