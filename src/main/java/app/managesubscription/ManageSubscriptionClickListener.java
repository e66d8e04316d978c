package app.managesubscription;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final ManageSubscriptionFragment fragment;

    public ManageSubscriptionClickListener(ManageSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing happens when k() or b() returns null. Otherwise c() is called on the result of b(),
     * and a second click repeats the same lookup.
     */
    @Override
    public final void onClick(View it) {
        ManageSubscriptionClickListener manageSubscriptionClickListener = this;
        d.q_2 activity = manageSubscriptionClickListener.fragment.k();
        if (activity != null) {
            d.e0_2 onBackPressedDispatcher = activity.b();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.c();
            }
        }
    }
}
