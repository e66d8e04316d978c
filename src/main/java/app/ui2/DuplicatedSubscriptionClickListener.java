/*
 * Forwards a click on the duplicated subscription dialog to that dialog's manage-subscription
 * callback.
 */
package app.ui2;

import android.content.DialogInterface;

import com.jalromex.sleepstories.shared.ui.DuplicatedSubscriptionDialog;
import com.jalromex.sleepstories.ui.main.ManageSubscriptionListener;

/**
 * Click listener for the duplicate subscription dialog.
 */
public final class DuplicatedSubscriptionClickListener implements DialogInterface.OnClickListener {
    public final DuplicatedSubscriptionDialog dialog;

    public DuplicatedSubscriptionClickListener(DuplicatedSubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The callback is fetched from the dialog at click time rather than stored here. A null
        // callback makes the click a no-op, and every button index takes this same path.
        ManageSubscriptionListener subscriptionCallback = dialog.getSubscriptionCallback();
        if (subscriptionCallback != null) {
            subscriptionCallback.onManageSubscription();
        }
    }
}
