/*
 * Builds a click action for the subscription screen that opens the Amazon store link and, when no
 * activity can handle it, opens the Amazon subscriptions link instead.
 */
package app.managesubscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ui.components.StoreLinks
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment

val OpenStoreLinkAction = { fragment: ManageSubscriptionFragment ->
    { _: Unit ->
        fragment.openStoreUrlWithFallback(
            storeUrl = StoreLinks.amazonStoreUri,
            fallbackUrl = StoreLinks.amazonSubscriptionsUri
        )
    }
}

private fun ManageSubscriptionFragment.openStoreUrlWithFallback(storeUrl: Uri, fallbackUrl: Uri) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, storeUrl), null)
    } catch (e: ActivityNotFoundException) {
        // Reached only when no app resolves the store link; a failure here is not caught.
        startActivity(Intent(Intent.ACTION_VIEW, fallbackUrl), null)
    }
}
