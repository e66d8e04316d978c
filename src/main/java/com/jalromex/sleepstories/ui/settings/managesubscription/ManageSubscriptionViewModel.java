/*
 * Tracks subscription refresh state for the manage-subscription screen. refreshSubscription asks
 * the application to refresh billing and sets subscriptionState to loading. A BillingEventReceiver
 * holding this ViewModel listens through LocalBroadcastManager for billing service events from
 * construction until onCleared. subscriptionState and accountManager are package-visible.
 */
package com.jalromex.sleepstories.ui.settings.managesubscription;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import io.reactivex.disposables.Disposable;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.data.account.AccountManager;

public class ManageSubscriptionViewModel extends ViewModel {

    private BaseApplication application;
    private Disposable subscriptionDisposable;
    final MutableLiveData<SubscriptionState> subscriptionState = new MutableLiveData<>();
    AccountManager accountManager;

    private Context context;

    /**
     * Created with this instance so the receiver holds a reference to the ViewModel it belongs to.
     */
    private final BroadcastReceiver receiver = new BillingEventReceiver(this);

    public ManageSubscriptionViewModel(BaseApplication application, Context context, AccountManager accountManager) {
        this.application = application;
        this.context = context;
        this.accountManager = accountManager;
        // Registered in the constructor and unregistered in onCleared with the same context, so
        // the receiver is active for the ViewModel's whole lifetime.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("twilight-billing-service-events"));
    }

    public LiveData<SubscriptionState> getSubscriptionState() {
        return subscriptionState;
    }


    public void refreshSubscription() {
        application.refreshBilling();
        // setValue updates the LiveData at once and has to be called on the main thread.
        subscriptionState.setValue(SubscriptionState.loading());
    }

    @Override
    protected void onCleared() {
        if (subscriptionDisposable != null) {
            subscriptionDisposable.dispose();
            subscriptionDisposable = null;
        }

        // Unregistering stops billing events from reaching a cleared ViewModel and drops the
        // broadcast manager's reference to the receiver.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

        super.onCleared();
    }

}
