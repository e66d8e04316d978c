/*
 * A Runnable chosen by selector a. Case 0 passes the session callback in b to a static
 * WindowAreaControllerImpl method. Any other selector asks the InputMethodManager from the View's
 * context to show the soft keyboard for that View.
 */
package app.collections.readonly;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class d_2 implements Runnable {
    public final int a;

    public final Object b;

    public d_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) this.b);
                return;
            default:
                View view = (View) this.b;
                // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
