/*
 * Interface whose constant initializers run static methods when the interface is initialized,
 * which registers three billing broadcast action strings with their y5_2 constants.
 */
package billing;

import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.gms.internal.play_billing.y5_2;

public interface PurchaseUpdateActions {
    int DEFAULT_CODE = defaultCode();
    /**
     * Initializing this constant is what runs registerActions; its value is always true.
     */
    boolean registered = registerActions();

    static int defaultCode() {
        return 0;
    }

    // Pairs each billing broadcast action with its enum constant.
    static boolean registerActions() {
        // Slots alternate between an action string and its constant. Each pair is also passed to
        // w_2.a before the whole array goes to m0_2.a with 3 and null.
        Object[] actions = new Object[6];
        actions[0] = "com.android.vending.billing.PURCHASES_UPDATED";
        y5_2 purchasesUpdated = y5_2.PURCHASES_UPDATED_ACTION;
        actions[1] = purchasesUpdated;
        actions[2] = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";
        y5_2 localPurchasesUpdated = y5_2.LOCAL_PURCHASES_UPDATED_ACTION;
        actions[3] = localPurchasesUpdated;
        actions[4] = "com.android.vending.billing.ALTERNATIVE_BILLING";
        y5_2 alternativeBilling = y5_2.ALTERNATIVE_BILLING_ACTION;
        actions[5] = alternativeBilling;
        w_2.a("com.android.vending.billing.PURCHASES_UPDATED", purchasesUpdated);
        w_2.a("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", localPurchasesUpdated);
        w_2.a("com.android.vending.billing.ALTERNATIVE_BILLING", alternativeBilling);
        m0_2.a(3, actions, null);
        return true;
    }
}
