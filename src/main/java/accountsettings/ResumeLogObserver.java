/*
 * Logs a PlaySchedule action through the analytics tracker each time the observed lifecycle
 * reaches ON_RESUME, and ignores every other event.
 */
package accountsettings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalromex.sleepstories.analytics.Origin;

import app.analytics2.AnalyticsTracker;

public final class ResumeLogObserver implements LifecycleEventObserver {
    public final PlayScheduleViewModel viewModel;

    public ResumeLogObserver(PlayScheduleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Fires on every resume, so returning to the screen logs the action again.
        if (event == Lifecycle.Event.ON_RESUME) {
            AnalyticsTracker.logActionWithDefaults(viewModel.getAnalyticsTracker().getProfileRepository(), Origin.PlaySchedule.INSTANCE, null, null, null, null, 30);
        }
    }
}
