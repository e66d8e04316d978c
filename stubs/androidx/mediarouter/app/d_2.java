// Adapter: androidx.mediarouter.app.d_2 stands for androidx.mediarouter.app.MediaRouteControllerDialog
// (mediarouter) under an older obfuscated name (g_2 is the other): the dialog of the media route in use.
package androidx.mediarouter.app;

import android.content.Context;

public class d_2 extends MediaRouteControllerDialog {
    public d_2(Context context) {
        super(context);
    }
}
