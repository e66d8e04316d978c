/*
 * A click listener that sends each click to the hosting activity's back-press dispatcher, so a tap
 * acts like pressing Back.
 */
package app.managesubscription;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final ManageSubscriptionFragment fragment;

    public SubscriptionClickListener(ManageSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.activity.ComponentActivity activity = this.fragment.getActivity();
        androidx.activity.OnBackPressedDispatcher backDispatcher;
        // Does nothing when the fragment has no activity or no dispatcher is returned, so a click
        // after detach is ignored.
        if (activity == null || (backDispatcher = activity.getOnBackPressedDispatcher()) == null) {
            return;
        }
        backDispatcher.onBackPressed();
    }
}
