/*
 * Pairs a loading flag with an optional error, reporting one request's status.
 */
package com.jalromex.sleepstories.data.account;

public class LoadingOrErrorEvent {
    boolean isLoading;
    Throwable error;
}
