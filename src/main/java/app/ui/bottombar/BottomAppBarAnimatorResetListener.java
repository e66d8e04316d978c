/*
 * Clears the bar's q0 field in onAnimationEnd. Android also calls that method after a cancel, so
 * the field is cleared either way, and the start callback does nothing.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Resets {@link BottomAppBar#q0} once the animation is complete. */
public final class BottomAppBarAnimatorResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorResetListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        bottomAppBar.q0 = null;
    }
}
