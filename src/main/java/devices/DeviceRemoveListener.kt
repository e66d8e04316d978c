package devices

import com.jalromex.sleepstories.data.model.DeviceInfo

/**
 * Receives a device row's remove tap: the manage-devices screen asks before removing the device.
 */
interface DeviceRemoveListener {
    fun showRemoveDialog(info: DeviceInfo?)
}
