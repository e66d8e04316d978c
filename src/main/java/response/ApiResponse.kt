package response

import com.jalromex.sleepstories.data.model.DeviceInfo

/**
 * One state of the device list load: loading, or done with the devices or the error.
 */
data class ApiResponse(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val error: Throwable?,
    val data: List<DeviceInfo>?,
)
