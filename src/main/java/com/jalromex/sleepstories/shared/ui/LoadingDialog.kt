/*
 * Loading dialog whose content is a Compose view hosted in a data-bound layout. onCreate reads the
 * cancelable flag and onCreateDialog supplies a plain Dialog themed with LoadingDialog.
 * onCreateView inflates dialog_loading_progress, and onViewCreated then fills its compose
 * container with DefaultState, relying on the binding stored by onCreateView.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalromex.sleepstories.R
import androidx.databinding.DataBindingUtil
import app.databinding.ComposeHostBindingBase
import androidx.compose.ui.platform.ViewCompositionStrategy

class LoadingDialog : DialogFragment() {

    private var binding: ComposeHostBindingBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle; a Bundle without
        // "key_cancelable" gives false, so the dialog can't be dismissed by the user.
        val cancelable = requireArguments().getBoolean("key_cancelable")
        isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate<ComposeHostBindingBase>(
            layoutInflater,
            R.layout.dialog_loading_progress,
            container,
            false,
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.composeContainer?.apply {
            // The composition is released when the fragment's view tree lifecycle is destroyed,
            // not when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DefaultState()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view returned by onCreateView becomes this dialog's content, and the style supplies
        // the window's look.
        return Dialog(requireContext(), R.style.LoadingDialog)
    }
}
