/*
 * Shows an alert telling the user their subscription is linked to another account. newInstance
 * stores the message in the fragment arguments, and onCreateDialog reads it back through the
 * message property when it builds the alert. The contact-us button reports to a listener set
 * through setListener, and cancel only closes the dialog. The listener is kept only in a field, so
 * a recreated fragment has none until it is set again.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.OnSubscriptionLinkedListener

class SubscriptionLinkedToAnotherAccountDialog : DialogFragment() {


    private var listener: OnSubscriptionLinkedListener? = null

    private val message: String
        get() {
            // Falls back to an empty string when there are no arguments or no stored message.
            return arguments?.getString(MESSAGE_KEY, "") ?: ""
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Back presses and outside taps can't dismiss it, so the user has to pick a button.
        isCancelable = false

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.subscription_linked_to_another_account_title)
            .setMessage(message)
            .setNegativeButton(R.string.dialog_cancel, ::onCancelClick)
            .setPositiveButton(R.string.contact_us) { di, which ->
                listener?.onSubscriptionLinkedContacUs()
            }

        return builder.create()

    }

    fun setListener(listener: OnSubscriptionLinkedListener?) {
        this.listener = listener
    }

    companion object {
        private const val MESSAGE_KEY = "message_key"

        // Cancel only dismisses the dialog
        private fun onCancelClick(di: DialogInterface, which: Int) {

        }
        fun newInstance(message: String): SubscriptionLinkedToAnotherAccountDialog {
            val args = Bundle()
            args.putString(MESSAGE_KEY, message)

            val fragment = SubscriptionLinkedToAnotherAccountDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
