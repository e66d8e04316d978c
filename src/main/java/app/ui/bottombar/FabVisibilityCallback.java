/*
 * Supplies a FloatingActionButton.a_2 whose b method does nothing.
 */
package app.ui.bottombar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityCallback extends FloatingActionButton.a_2 {

    @Override
    public final void b() {
    }
}
