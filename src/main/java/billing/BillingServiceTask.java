/*
 * Runs one call against a BillingConnection's service as a Callable and returns either the service
 * reply or an error Bundle built by e0_2.c. The service field is read under the connection's lock
 * into a local, so a later change to the field does not affect the call already under way. A null
 * service gives b_2.j with SERVICE_RESET_TO_NULL. Failures give LAUNCH_BILLING_FLOW_EXCEPTION with
 * error details when available.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.t5_2;

import java.util.concurrent.Callable;

public final class BillingServiceTask implements Callable {
    public final BillingConnection encryption;
    public final int purchaseCount;
    public final Bundle purchaseTimes;
    public final String workerName;
    public final String workerStatus;

    public BillingServiceTask(BillingConnection encryption, int nonce, String typeHash, String discriminator, LaunchFlowParams displayActionFlow, Bundle outBundle) {
        this.encryption = encryption;
        this.purchaseCount = nonce;
        this.workerName = typeHash;
        this.workerStatus = discriminator;
        this.purchaseTimes = outBundle;
    }

    @Override
    public final Object call() {
        BillingConnection billingClientImpl = this.encryption;
        int nonce = this.purchaseCount;
        String typeHash = this.workerName;
        String discriminator = this.workerStatus;
        Bundle outBundle = this.purchaseTimes;
        try {
            c_2 client;
            synchronized (billingClientImpl.lock) {
                client = billingClientImpl.service;
            }
            if (client == null) {
                a_2 result = b_2.j;
                t5_2 type = t5_2.SERVICE_RESET_TO_NULL;
                return e0_2.c(result, type);
            }
            // Arguments reach O in constructor order, with the connection context's package name
            // inserted second.
            return client.O(nonce, billingClientImpl.context.getPackageName(), typeHash, discriminator, outBundle);
        } catch (DeadObjectException exception) {
            a_2 history = b_2.j;
            t5_2 type2 = t5_2.LAUNCH_BILLING_FLOW_EXCEPTION;
            String stacktrace = ErrorDetails.from(exception);
            Bundle result28 = e0_2.c(history, type2);
            // Details are stored under ADDITIONAL_LOG_DETAILS only when ErrorDetails.from returns
            // non-null.
            if (stacktrace != null) {
                result28.putString("ADDITIONAL_LOG_DETAILS", stacktrace);
            }
            return result28;
        } catch (Exception exception) {
            a_2 history2 = b_2.h;
            t5_2 type3 = t5_2.LAUNCH_BILLING_FLOW_EXCEPTION;
            String stacktrace2 = ErrorDetails.from(exception);
            Bundle result29 = e0_2.c(history2, type3);
            if (stacktrace2 != null) {
                result29.putString("ADDITIONAL_LOG_DETAILS", stacktrace2);
            }
            return result29;
        }
    }
}
