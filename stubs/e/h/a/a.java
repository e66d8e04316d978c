// Adapter: e.h.a.a stands for androidx.localbroadcastmanager.content.LocalBroadcastManager
// (b = getInstance, d = sendBroadcast); hands on to the real library.
package e.h.a;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class a {
    private final LocalBroadcastManager manager;

    private a(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static a b(Context context) {
        return new a(LocalBroadcastManager.getInstance(context));
    }

    public boolean d(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
