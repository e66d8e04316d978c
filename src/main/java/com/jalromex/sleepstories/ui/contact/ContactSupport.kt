package com.jalromex.sleepstories.ui.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.R

/**
 * Opens the support contact from the contact screen: a mail to write, with the subscription SKU,
 * the purchase id and the device type (in that order in [contactData]) filled into its text.
 */
object ContactSupport {
    fun open(activity: Activity, contactData: Triple<String, String, String>) {
        val (subscriptionSku, purchaseId, deviceType) = contactData
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.contact_support))
            .putExtra(Intent.EXTRA_TEXT, "SKU: $subscriptionSku\nPurchase ID: $purchaseId\nDevice: $deviceType")
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.contact_us)))
    }
}
