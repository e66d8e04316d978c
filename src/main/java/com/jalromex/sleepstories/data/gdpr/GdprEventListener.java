/*
 * Callback told whether GDPR consent was accepted or rejected.
 */
package com.jalromex.sleepstories.data.gdpr;

public interface GdprEventListener {

    void onGdprAccepted();

    void onGdprRejected();

}
