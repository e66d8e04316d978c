/*
 * Shows up to three fixed device rows bound to AuthViewModel, and acts as the DeviceRemoveListener
 * for each row. onViewCreated wires the rows, then observes the view model's events on the view
 * lifecycle. It calls routeByPlatform last, so every observer is attached before results arrive.
 * Removing a device goes through a confirmation dialog, and confirming calls
 * viewModel.removeDevice. At most one dialog is kept in dialog.
 */
package com.jalromex.sleepstories.ui.settings.managedevices

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.DeviceInfo
import app.databinding.DeviceListBinding
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import devices.AuthViewModel
import devices.DeviceRemoveListener
import app.tiles.UiLambda
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageDevicesFragment : BaseFragment<DeviceListBinding>(), DeviceRemoveListener {

    override val layoutId = R.layout.fragment_manage_devices

    override val logTag = "ManageDevActivity"

    /**
     * Holds the current confirmation dialog, so a new request can replace a showing one and
     * onDestroy can cancel it.
     */
    private var dialog: AlertDialog? = null

    private val viewModel: AuthViewModel by viewModel()

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a dialog from outliving the fragment's window.
        dialog?.cancel()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.firstDevice.setListener(this)
        binding.firstDevice.setOrdinal(1)
        binding.secondDevice.setListener(this)
        binding.secondDevice.setOrdinal(2)
        binding.thirdDevice.setListener(this)
        binding.thirdDevice.setOrdinal(3)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.removeDeviceEvents.observe(viewLifecycleOwner, Observer { handleRemoveDevice(it) })
        viewModel.devicesEvents.observe(viewLifecycleOwner, Observer { handleDevices(it) })
        // If the fragment has no activity, the back press is skipped.
        viewModel.iconClickEvent.observe(viewLifecycleOwner, Observer { activity?.onBackPressed() })
        viewModel.routeByPlatform()
    }

    private fun handleDevices(result: Any?) {
        UiLambda(3, this).invoke(result)
    }

    private fun handleRemoveDevice(result: Any?) {
    }

    override fun showRemoveDialog(info: DeviceInfo?) {
        // A null info shows nothing.
        info?.run {
            // Only a dialog that is showing is cancelled and cleared. A hidden one stays
            // referenced until it is overwritten below.
            dialog?.run {
                if (isShowing) {
                    cancel()
                    dialog = null
                }
            }
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.dialog_are_you_sure)
            builder.setMessage(getString(R.string.dialog_remove_device_text, info.name))
            // The device is removed only on the positive button. The negative button does nothing
            // beyond the dialog's own dismissal.
            builder.setPositiveButton(getString(R.string.dialog_remove)) { _, _ ->
                viewModel.removeDevice(info)
            }
            builder.setNegativeButton(getString(R.string.dialog_cancel)) { _, _ -> }
            dialog = builder.create()
            dialog?.show()
        }
    }
}
