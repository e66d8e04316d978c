/*
 * Immutable holder for four intro collaborators, each assigned once in the constructor and never
 * checked. A null argument stays null in its field.
 */
package app.intro;

import app.di2.LoginNavigation;

import app.di2.LoginSubmitHandler;

import app.di2.RootFlowHandler;

import com.jalromex.sleepstories.ui.intro.ActivityHolder;

public final class IntroDependencies {
    // Dependencies used by the intro activity.

    public final ActivityHolder introState;

    /**
     * Holds a LoginSubmitHandler whatever the field name suggests, and callers must rely on the
     * type.
     */
    public final LoginSubmitHandler viewModelFactory;

    public final LoginNavigation navigator;

    public final RootFlowHandler analytics;

    public IntroDependencies(
        ActivityHolder introState,

        LoginSubmitHandler viewModelFactory,

        LoginNavigation navigator,

        RootFlowHandler analytics
    ) {
        this.introState = introState;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
        this.analytics = analytics;
    }
}
