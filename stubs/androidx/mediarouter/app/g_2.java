// Adapter: androidx.mediarouter.app.g_2 stands for androidx.mediarouter.app.MediaRouteControllerDialog
// (mediarouter): the dialog of the media route in use.
package androidx.mediarouter.app;

import android.content.Context;

public class g_2 extends MediaRouteControllerDialog {
    public g_2(Context context) {
        super(context);
    }
}
