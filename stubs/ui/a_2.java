// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.util.DeviceInfoUtils, obfuscated ui.a_2): the
// registry does not serve it. a = isFireTV, b = populateDeviceDetails (the device's details into a JSON object).
package ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(PackageManager packageManager) {
        return packageManager.hasSystemFeature("amazon.hardware.fire_tv");
    }

    public static void b(JSONObject details, Context context, String deviceId) throws JSONException {
        details.put("brand", Build.BRAND);
        details.put("manufacturer", Build.MANUFACTURER);
        details.put("model", Build.MODEL);
        details.put("sdkVersion", Build.VERSION.SDK_INT);
        details.put("deviceId", deviceId);
        details.put("appPackageName", context.getPackageName());
    }
}
