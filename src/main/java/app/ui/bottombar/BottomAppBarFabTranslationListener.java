package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Sets the FAB's horizontal translation from the bar for the stored offset and hands a
 * {@link FabVisibilityCallback} to the FAB.
 */
public final class BottomAppBarFabTranslationListener extends FloatingActionButton.a_2 {

    public final BottomAppBar bottomAppBar;
    public final int translationOffset;

    /**
     * The offset is stored and passed to the bar each time the FAB callback runs.
     */
    public BottomAppBarFabTranslationListener(BottomAppBar bottomAppBar, int translationOffset) {
        this.bottomAppBar = bottomAppBar;
        this.translationOffset = translationOffset;
    }

    @Override
    public final void a(final FloatingActionButton fab) {
        // Translation is set before j is called, and each call passes a fresh
        // FabVisibilityCallback, so callback instances are never shared.
        fab.setTranslationX(this.bottomAppBar.C(this.translationOffset));
        fab.j(
                new FabVisibilityCallback(),
                true);
    }
}
