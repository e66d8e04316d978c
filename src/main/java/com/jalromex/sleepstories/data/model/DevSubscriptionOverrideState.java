package com.jalromex.sleepstories.data.model;

public enum DevSubscriptionOverrideState {

    /**
     * No override; the other constants either force a subscription state or load test
     * subscriptions.
     */
    NONE,

    VALID,

    EXPIRED,

    /**
     * Load subscription information randomly from a set of subscription Ids you
     * can use for testing.
     */
    USE_REMOTE_TEST_SUB
}
