// Stand-in for AndroidX mediarouter (androidx.mediarouter.app.MediaRouteControllerDialog): the registry does not serve it; only the members the app calls.
// No media route can be connected here, so there is nothing to control.
package androidx.mediarouter.app;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;

public class MediaRouteControllerDialog extends AppCompatDialog {
    public MediaRouteControllerDialog(Context context) {
        super(context);
    }
}
