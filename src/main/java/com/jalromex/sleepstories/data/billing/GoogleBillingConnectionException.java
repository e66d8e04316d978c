/*
 * Carries the billing response code from a failed setup as an exception, appending it to the
 * message and keeping it for getBillingResponse.
 */
package com.jalromex.sleepstories.data.billing;

public class GoogleBillingConnectionException extends Exception {

    private int billingResponseCode;

    public GoogleBillingConnectionException(int responseCode) {
        super("Unable to connect to the billing service, reason:" + responseCode);
        this.billingResponseCode = responseCode;
    }

    public int getBillingResponse() {
        return billingResponseCode;
    }

}
