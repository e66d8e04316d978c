/*
 * Sends the user back to the main activity's home destination from whichever activity the tracker
 * currently holds, using a custom fade transition, and then finishes that activity.
 */
package app.home;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

import app.di2.HomeUpsellActionHandler;
import app.navigation3.Destination;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.main.MainActivity;

public final class ActivityLauncher {

    public final ActiveActivityTracker activityHolder;

    public final HomeUpsellActionHandler navigator;

    public ActivityLauncher(ActiveActivityTracker activityHolder, HomeUpsellActionHandler homeUpsellActionHandler) {
        this.activityHolder = activityHolder;
        this.navigator = homeUpsellActionHandler;
    }

    public final void start() {
        Activity activity = this.activityHolder.getActivity();
        // When no activity is tracked, nothing is started or finished.
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(872415232);
            intent.putExtra("intentAction", Destination.NavigateHome.INSTANCE);
            intent.setFlags(268468224);
            activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.intro_fade_in, R.anim.intro_fade_out).toBundle());
            // Finishing after the start removes the launching activity, so pressing back does not
            // return to it.
            activity.finish();
        }
    }
}
