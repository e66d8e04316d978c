package com.jalromex.sleepstories.data.account;

/**
 * UpdateAnalyticIdsRequestGuest contains the analytics ids update data for a guest user.
 */
public class UpdateAnalyticIdsRequestGuest extends UpdateAnalyticIdsRequest {

    public String purchaseId;
    public boolean analyticsOptIn;
}
