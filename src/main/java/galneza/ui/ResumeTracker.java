package galneza.ui;

import androidx.lifecycle.q_2;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.AnalyticsTracker;
import app.galneza.GalneZaViewModel;

import com.jalromex.sleepstories.analytics.Origin;

/**
 * Lifecycle callback that logs an exit survey action for the view model.
 */
public final class ResumeTracker implements q_2 {
    public final GalneZaViewModel fragment;

    public ResumeTracker(final GalneZaViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void m(final LifecycleOwner owner, final androidx.lifecycle.l.a_2 event) {
        // Logs on every ON_RESUME, so each return to the screen records another event. All other
        // events are ignored.
        if (event == androidx.lifecycle.l.a_2.ON_RESUME) {
            final GalneZaViewModel fragment = this.fragment;
            AnalyticsTracker.logActionWithDefaults(fragment.tracker.get(), Origin.GalneZa.INSTANCE, fragment.loadAnalyticsParams().getAction(), fragment.loadAnalyticsParams().getTag(), null, null, 24);
        }
    }
}
