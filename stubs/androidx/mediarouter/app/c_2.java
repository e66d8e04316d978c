// Adapter: androidx.mediarouter.app.c_2 stands for androidx.mediarouter.app.MediaRouteChooserDialog
// (mediarouter); `i` is setRouteSelector, `w` too (older name).
package androidx.mediarouter.app;

import android.content.Context;
import androidx.mediarouter.media.MediaRouteSelector;

public class c_2 extends MediaRouteChooserDialog {
    public c_2(Context context) {
        super(context);
    }

    public void i(MediaRouteSelector selector) {
        setRouteSelector(selector);
    }

    public void w(MediaRouteSelector selector) {
        setRouteSelector(selector);
    }
}
