/*
 * Signals that the billing service connection dropped; it carries no data.
 */
package com.jalromex.sleepstories.data.billing;

public class GoogleBillingDisconnectedException extends Exception {
}
