// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterablePushNotificationUtil, obfuscated ti.i0_2):
// the registry does not serve it. b = processPendingAction: push notifications never arrive through this stand-in, so
// there is no pending action to run.
package ti;

import android.content.Context;

public final class i0_2 {
    private i0_2() {
    }

    public static void b(Context context) {
    }
}
