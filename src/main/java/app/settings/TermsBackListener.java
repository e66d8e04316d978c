/*
 * Click listener that sends a back press to the host activity's OnBackPressedDispatcher, as
 * ManageSubscriptionClickListener does for its fragment.
 */
package app.settings;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.TermsSettingsFragment;

public final class TermsBackListener implements View.OnClickListener {
    public final TermsSettingsFragment fragment;

    public TermsBackListener(TermsSettingsFragment termsSettingsFragment) {
        this.fragment = termsSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the tap is ignored instead of throwing.
        if (activity != null) {
            androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
    }
}
