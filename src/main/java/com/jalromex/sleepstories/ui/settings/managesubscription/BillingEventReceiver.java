package com.jalromex.sleepstories.ui.settings.managesubscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalromex.sleepstories.data.model.BillingMessage;

/**
 * Hears the billing service's broadcasts: once a sync completes, the view model shows the account's
 * subscription as the sync left it. Other messages change nothing.
 */
class BillingEventReceiver extends BroadcastReceiver {

    private final ManageSubscriptionViewModel viewModel;

    BillingEventReceiver(ManageSubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingMessage message = intent.getParcelableExtra("payload_message");
        if (message == null) {
            return;
        }
        BillingMessage.MessageType type = message.getMessageType();
        if (type == BillingMessage.MessageType.SYNC_COMPLETE || type == BillingMessage.MessageType.TRIAL_USED_SYNC_COMPLETE) {
            viewModel.subscriptionState.setValue(SubscriptionState.loaded(viewModel.accountManager.getAccount().getSubscription()));
        }
    }
}
