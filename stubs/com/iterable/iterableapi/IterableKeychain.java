// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableKeychain): the registry does not serve it;
// only the member the app reads: a = the shared preferences the saved e-mail, user id and auth token live in.
package com.iterable.iterableapi;

import android.content.SharedPreferences;

public class IterableKeychain {
    public final SharedPreferences a;

    public IterableKeychain(SharedPreferences a) {
        this.a = a;
    }
}
