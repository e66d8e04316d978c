/*
 * Holds a single amount, set once by the constructor and never changed afterwards.
 */
package com.jalromex.sleepstories.data.account;

public class SongCompletedEventRequest {
    int amount;

    public SongCompletedEventRequest(int amount) {
        this.amount = amount;
    }
}
