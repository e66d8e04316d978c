/*
 * Holds one public boolean flag, false unless something sets it.
 */
package com.jalromex.sleepstories.data.model.network;

public class SubscriptionValidResponse {

    public  boolean subscriptionValid;
}
