// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableAuthManager): the registry does not serve it;
// a = the timer that refreshes the auth token (none is started here, as no token is ever fetched).
package com.iterable.iterableapi;

import java.util.Timer;

public class IterableAuthManager {
    public Timer a;
}
