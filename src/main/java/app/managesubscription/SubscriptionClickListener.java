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
        d.q_2 activity = this.fragment.k();
        d.e0_2 backDispatcher;
        if (activity == null || (backDispatcher = activity.b()) == null) {
            return;
        }
        backDispatcher.c();
    }
}
