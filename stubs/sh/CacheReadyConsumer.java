// Adapter: sh.CacheReadyConsumer is the name the app's Java code (app/push/PushReceivedTask) gives Firebase Cloud
// Messaging's RemoteMessage (the stand-in in com.google.firebase.messaging, which extends this class, so the
// message handed to the messaging service is one); data is the message Bundle (RemoteMessage.a).
package sh;

import android.os.Bundle;

public abstract class CacheReadyConsumer {
    public final Bundle data;

    protected CacheReadyConsumer(Bundle data) {
        this.data = data;
    }
}
