/*
 * Records whether the animation was cancelled. Only when it ran to completion does it call the
 * bar's F with the stored menu view, gravity and visibility flag, plus false.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Once the animation ends, passes the stored menu view and arguments back to the bar, unless the
 * animation was cancelled.
 */
public final class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int gravity;
    public final boolean displayVisibility;
    /**
     * Set by onAnimationCancel. Android calls onAnimationEnd after onAnimationCancel, so this flag
     * is what stops F from running for a cancelled animation. It is never reset, so the listener
     * serves a single run.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimationListener(
            BottomAppBar bottomAppBar,
            ActionMenuView actionMenuView,
            int gravity,
            boolean displayVisibility) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.gravity = gravity;
        this.displayVisibility = displayVisibility;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            bottomAppBar.F(
                    actionMenuView, gravity, displayVisibility, false);
        }
    }
}
