// Stand-in for the Singular Android SDK (com.singular.sdk.Events, the standard event names): the registry does not serve it; only the members the app calls.
package com.singular.sdk;

public enum Events {
    sngCheckoutInitiated("sng_checkout_initiated"),
    sngSubscribe("sng_subscribe");

    private final String name;

    Events(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
