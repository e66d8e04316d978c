/*
 * Turns a click into back navigation for the given fragment: onClick ignores the clicked view and
 * asks the host activity's back-pressed dispatcher to handle a back press.
 */
package app.managesubscription;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final ManageSubscriptionFragment fragment;

    public ManageSubscriptionClickListener(ManageSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ManageSubscriptionClickListener manageSubscriptionClickListener = this;
        // If the fragment is not attached, getActivity yields null and the click does nothing.
        androidx.activity.ComponentActivity activity = manageSubscriptionClickListener.fragment.getActivity();
        if (activity != null) {
            androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }
}
