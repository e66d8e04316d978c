/*
 * Informational alert with only an OK button. Its title and message both switch between a
 * grace-period text pair and a grace-period-end text pair, based on the "declined_key" boolean
 * argument.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalromex.sleepstories.R

class GracePeriodDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        // If the arguments or the key are missing, the value defaults to false and the ordinary
        // grace-period title is used; only an explicit true picks the "end" title.
        val title = when (arguments?.getBoolean("declined_key", false) == true) {
            true -> R.string.subscription_grace_period_end_title
            else -> R.string.subscription_grace_period_title
        }
        // The same test is repeated, so the message always comes from the same variant as the
        // title.
        val description = when (arguments?.getBoolean("declined_key", false) == true) {
            true -> R.string.subscription_grace_period_end_description
            else -> R.string.subscription_grace_period_description
        }

        builder.setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.dialog_ok, null)
        return builder.create()
    }

}
