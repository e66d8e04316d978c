// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableEmbeddedManager, obfuscated ti.n_2): the
// registry does not serve it; only the members the app sets. a = the IterableApi, b = its session state (ti.b_2).
// With no Iterable server there are no embedded messages to sync when the app comes to the foreground.
package ti;

import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.b_2.AppStateCallback;

public class n_2 implements AppStateCallback {
    public IterableApi a;
    public b_2 b;

    @Override
    public void onSwitchToForeground() {
    }

    @Override
    public void onSwitchToBackground() {
    }
}
