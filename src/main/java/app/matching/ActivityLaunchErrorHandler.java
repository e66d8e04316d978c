/*
 * Handles a failed activity launch in the interactive matching flow. It first pushes true into the
 * view model's success subject. It then logs a game error to the app analytics, tagged as an
 * activity launch failure on an activity resource, with the screen and flow names captured at
 * construction and the throwable's message.
 */
package app.matching;

import com.jalromex.sleepstories.analytics.ErrorResourceType;
import com.jalromex.sleepstories.analytics.ErrorType;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;

import app.analytics2.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityLaunchErrorHandler implements Function1 {
    public final MatchingInteractiveViewModel activity;
    public final String screen;
    public final String flow;

    public ActivityLaunchErrorHandler(MatchingInteractiveViewModel matchingInteractiveViewModel, String str, String str2) {
        this.activity = matchingInteractiveViewModel;
        this.screen = str;
        this.flow = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        MatchingInteractiveViewModel matchingInteractiveViewModel = this.activity;
        // The success subject gets true before any analytics work, even though this path runs on
        // an error.
        matchingInteractiveViewModel.getSuccessSubject().i(Boolean.TRUE);
        AnalyticsTracker analytics = matchingInteractiveViewModel.getServiceLocator().appAnalytics();
        // Only the origin, InteractiveMenu, is set; the other four origin parameters are null.
        OriginAnalyticsParams originAnalyticsParams = new OriginAnalyticsParams(null, null, Origin.InteractiveMenu.INSTANCE, null, null);
        // getMessage may return null, and that null is passed on as it is.
        String message = error.getMessage();
        AnalyticsTracker.logGameError(analytics, originAnalyticsParams, ErrorType.ACTIVITY_LAUNCH_FAILED, ErrorResourceType.ACTIVITY, this.screen, this.flow, message, 8);
        return Unit.INSTANCE;
    }
}
