// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableUrlHandler): the registry does not serve it; only the members the app calls.
package com.iterable.iterableapi;

import android.net.Uri;

public interface IterableUrlHandler {
    /** True when the app handled uri itself. */
    boolean handleIterableURL(Uri uri, IterableActionContext actionContext);
}
