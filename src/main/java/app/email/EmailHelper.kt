package app.email

import android.content.Intent
import android.content.res.Resources
import android.net.Uri

/**
 * The support mail of the contact screen: its text lists the subscription SKU, the purchase id and
 * the device type (ContactSupport sends the same mail), and the intent opens a mail app with
 * subject and text filled in.
 */
object EmailHelper {
    @JvmStatic
    fun buildBody(resources: Resources, deviceType: String?, subscriptionSku: String?, purchaseId: String?): String =
        "SKU: $subscriptionSku\nPurchase ID: $purchaseId\nDevice: $deviceType"

    @JvmStatic
    fun createIntent(resources: Resources, subject: String, body: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
}
