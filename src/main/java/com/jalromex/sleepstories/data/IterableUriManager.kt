package com.jalromex.sleepstories.data

import android.net.Uri
import com.iterable.iterableapi.IterableActionContext
import com.iterable.iterableapi.IterableUrlHandler

class IterableUriManager() {

    val iterableUrlHandler = IterableUrlHandler { uri: Uri, _: IterableActionContext ->
        // Links with the app's own scheme are not handled here (false); any other uri is
        // passed on to tryingToOpenExternalUri and reported as handled (true)
        if (uri.scheme == "moshitwilightapp") {
            // Ignore it
            false
        } else {
            tryingToOpenExternalUri?.invoke(uri)
            true
        }
    }

    /**
     * While this is null, non-app uris are still reported as handled, but nothing opens them.
     */
    var tryingToOpenExternalUri: ((Uri) -> Unit)? = null
}
