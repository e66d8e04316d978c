package com.jalromex.sleepstories.ui.contact

import android.app.Activity
import android.content.Intent
import app.email.EmailHelper
import com.jalromex.sleepstories.R

/**
 * Opens the support contact from the contact screen: a mail to write, with the subscription SKU,
 * the purchase id and the device type (in that order in [contactData]) filled into its text.
 */
object ContactSupport {
    fun open(activity: Activity, contactData: Triple<String, String, String>) {
        val (subscriptionSku, purchaseId, deviceType) = contactData
        val body = EmailHelper.buildBody(activity.resources, deviceType, subscriptionSku, purchaseId)
        val mail = EmailHelper.createIntent(activity.resources, activity.getString(R.string.contact_support), body)
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.contact_us)))
    }
}
