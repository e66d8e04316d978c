// Stand-in for AndroidX mediarouter (androidx.mediarouter.app.MediaRouteChooserDialog): the registry does not serve it; only the members the app calls.
// No media routes can be discovered here, so the dialog lists none.
package androidx.mediarouter.app;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;
import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteChooserDialog extends AppCompatDialog {
    private MediaRouteSelector routeSelector;

    public MediaRouteChooserDialog(Context context) {
        super(context);
    }

    /** The kind of routes to offer. */
    public void setRouteSelector(MediaRouteSelector selector) {
        this.routeSelector = selector;
    }
}
