/*
 * Holds the context, billing config and purchase-update actions shared by two
 * BaseSettingsRowBinding instances. Each instance receives this object; the foreground one is
 * created with true and the background one with false.
 */
package billing;

import android.content.Context;

public final class PurchaseReceivers {
    public final BaseSettingsRowBinding backgroundReceiver;
    public final BillingConfig config;
    public final Context context;
    public final BaseSettingsRowBinding foregroundReceiver;
    public boolean connected;
    public final PurchaseUpdateActions actions;

    public PurchaseReceivers(Context context, BillingConfig config, BillingEventLogger billingEventLogger) {
        this.context = context;
        this.config = config;
        this.actions = billingEventLogger;
        this.foregroundReceiver = new BaseSettingsRowBinding(this, true);
        this.backgroundReceiver = new BaseSettingsRowBinding(this, false);
    }
}
