/*
 * Shows an alert with only an OK button. Its message travels in the fragment's arguments bundle,
 * which newInstance fills, so it is restored when the fragment is re-created. Pressing OK
 * dismisses the dialog and finishes the hosting activity as well.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalromex.sleepstories.R

class ErrorDialogFragment : DialogFragment() {

    companion object {
        private const val MESSAGE_KEY = "message_key"

        fun newInstance(message: String): ErrorDialogFragment {
            val fragment = ErrorDialogFragment()
            val arguments = Bundle()
            arguments.putString(MESSAGE_KEY, message)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getMessage())
            .setPositiveButton(R.string.dialog_ok) { dialogInterface, _ -> dismissAndFinish(dialogInterface) }
            .create()
    }

    /**
     * Adds the fragment with a plain commit, which runs asynchronously. Unlike
     * commitAllowingStateLoss, it throws if called after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    private fun dismissAndFinish(dialogInterface: DialogInterface) {
        dismiss()
        activity?.finish()
    }

    private fun getMessage() : String {
        // Falls back to an empty message when the arguments or the key are missing.
        return arguments?.getString(MESSAGE_KEY, "") ?: ""
    }
}
