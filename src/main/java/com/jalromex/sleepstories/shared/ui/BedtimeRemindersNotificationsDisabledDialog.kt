/*
 * Shows a non-cancelable alert that asks the user to turn on notifications. "Not now" only
 * dismisses it. The settings button is handled by BedtimeRemindersDialogClickListener, which gets
 * this fragment. navigator is set from outside and is never read in this class.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalromex.sleepstories.R
import app.ui2.BedtimeRemindersDialogClickListener
import com.jalromex.sleepstories.data.OnEnableNotificationsListener

internal class BedtimeRemindersNotificationsDisabledDialog : DialogFragment() {

    var navigator: OnEnableNotificationsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setting this on the fragment blocks back presses and outside taps, so the dialog closes
        // only through a button.
        isCancelable = false
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.notifications_dialog_title)
            .setMessage(R.string.notifications_dialog_body)
            .setNegativeButton(R.string.not_now_button, null)
            .setPositiveButton(
                R.string.settings,
                BedtimeRemindersDialogClickListener(this),
            )
        return builder.create()
    }
}
