/*
 * Lifecycle observer that logs an analytics action each time its owner resumes. On ON_RESUME it
 * passes AnalyticsTracker.logActionWithDefaults the view model tracker's profile repository, the
 * GalneZa origin, and the action and tag from loadAnalyticsParams.
 */
package galneza.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.AnalyticsTracker;
import app.galneza.GalneZaViewModel;

import com.jalromex.sleepstories.analytics.Origin;

public final class ResumeTracker implements LifecycleEventObserver {
    public final GalneZaViewModel fragment;

    public ResumeTracker(final GalneZaViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            final GalneZaViewModel fragment = this.fragment;
            AnalyticsTracker.logActionWithDefaults(fragment.tracker.getProfileRepository(), Origin.GalneZa.INSTANCE, fragment.loadAnalyticsParams().getAction(), fragment.loadAnalyticsParams().getTag(), null, null, 24);
        }
    }
}
