/*
 * Handles a failed activity launch. When invoked with the error, it first sets the view model's
 * download-failed value to true. It then logs a game error to the app analytics tracker with the
 * error's message and the screen and action names captured at construction. The origin is always
 * the interactive menu. It returns Unit so it can serve as a Kotlin one-argument callback.
 */
package app.cards;

import app.analytics2.AnalyticsTracker;

import com.jalromex.sleepstories.analytics.ErrorResourceType;
import com.jalromex.sleepstories.analytics.ErrorType;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityLaunchErrorHandler implements Function1 {

    public final MemoryViewModel viewModel;
    public final String screenName;
    public final String actionName;

    public ActivityLaunchErrorHandler(MemoryViewModel viewModel, String screenName, String actionName) {
        this.viewModel = viewModel;
        this.screenName = screenName;
        this.actionName = actionName;
    }

    public final Object invoke(Object object) {
        // The argument must be a Throwable; any other object makes this cast throw
        // ClassCastException.
        Throwable error = (Throwable) object;
        MemoryViewModel memoryViewModel = this.viewModel;
        memoryViewModel.getDownloadFailed().setValue(Boolean.TRUE);
        AnalyticsTracker tracker = memoryViewModel.getAnalyticsHub().appAnalytics();
        OriginAnalyticsParams params = new OriginAnalyticsParams(null, null, Origin.InteractiveMenu.INSTANCE, null, null);
        String message = error.getMessage();
        AnalyticsTracker.logGameError(tracker, params, ErrorType.ACTIVITY_LAUNCH_FAILED, ErrorResourceType.ACTIVITY, this.screenName, this.actionName, message, 8);
        return Unit.INSTANCE;
    }
}
