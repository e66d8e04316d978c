/*
 * Warns about a duplicated subscription. "Manage subscription" is handled by
 * DuplicatedSubscriptionClickListener, which gets this fragment, while OK only dismisses. The
 * dialog stays cancelable by default. subscriptionCallback is assigned by the caller and only held
 * here.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.main.ManageSubscriptionListener
import app.ui2.DuplicatedSubscriptionClickListener

internal class DuplicatedSubscriptionDialog : DialogFragment() {

    var subscriptionCallback: ManageSubscriptionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.duplicated_subscription_title)
            .setMessage(R.string.duplicated_subscription_description)
            .setPositiveButton(
                R.string.manage_subscription,
                DuplicatedSubscriptionClickListener(this),
            )
            .setNegativeButton(R.string.dialog_ok, null)
        return builder.create()
    }
}
