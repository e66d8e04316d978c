/*
 * Defines one device row that inflates view_device_info into itself through data binding and
 * pushes a DeviceInfo and a remove listener into that binding. The binding is nullable, so each
 * setter does nothing when no binding exists.
 */
package com.jalromex.sleepstories.ui.settings.managedevices

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.DeviceInfo
import databinding.DeviceInfoBinding
import devices.DeviceRemoveListener

class DeviceInfoComponent(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: DeviceInfoBinding?

    /** The row's binding, for the device list's handler. */
    val itemBinding: DeviceInfoBinding?
        get() = binding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this component instead of
        // being returned for later attachment.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.view_device_info, this, true
        )
    }

    fun setDevice(device: DeviceInfo) {
        binding?.device = device
        // Writes the name straight to nameView as well, so it shows without waiting for the
        // binding's deferred update.
        binding?.nameView?.text = device.name
    }

    fun setListener(listener: DeviceRemoveListener?) {
        // The layout reaches the listener through this binding variable, not through a click
        // handler set here.
        binding?.listener = listener
    }

    fun setOrdinal(ordinal: Int) {
        if (binding != null) {
            var suffix: String
            val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
            suffix = when (ordinal % 100) {
                11, 12, 13 -> "th"
                else -> suffixes[ordinal % 10]
            }
        }
    }
}
