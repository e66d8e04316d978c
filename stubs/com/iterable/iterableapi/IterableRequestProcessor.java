// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.RequestProcessor): the registry does not serve it.
// a = onLogout: requests are dropped at once here (see IterableApiClient), so none is queued to clear.
package com.iterable.iterableapi;

public class IterableRequestProcessor {
    public void a() {
    }
}
