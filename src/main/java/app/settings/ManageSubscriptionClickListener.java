/*
 * Click listener that acts as a back press for its fragment by handing one to the host activity's
 * OnBackPressedDispatcher.
 */
package app.settings;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final ManageSubscriptionSettingsFragment fragment;

    public ManageSubscriptionClickListener(ManageSubscriptionSettingsFragment manageSubscriptionSettingsFragment) {
        this.fragment = manageSubscriptionSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null while the fragment is not attached, and then the click does
        // nothing.
        if (activity != null) {
            androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
    }
}
