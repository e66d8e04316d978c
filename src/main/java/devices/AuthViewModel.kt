package devices

import androidx.lifecycle.ViewModel
import app.account.nav.BedtimeReminderResult
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.model.DeviceInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.components.LiveEvent
import ui.components.Resource

/**
 * The manage-devices screen's state: the account's devices and the results of removing one.
 */
class AuthViewModel(private val authRepository: AuthRepository) : ViewModel() {

    /** Loading first, then Success with the devices or ContentError with the failure's message. */
    val devicesEvents = LiveEvent<Resource<List<DeviceInfo>>>()

    /** One result per remove request. */
    val removeDeviceEvents = LiveEvent<BedtimeReminderResult>()

    /** Fired by the back icon of the manage-devices layout. */
    @JvmField
    val iconClickEvent = LiveEvent<Unit>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    /** Loads the account's devices. */
    fun routeByPlatform() {
        disposables.add(
            authRepository.getDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    devicesEvents.value = when {
                        response.isLoading -> Resource.Loading()
                        response.isSuccess -> Resource.Success(response.data)
                        else -> Resource.ContentError(response.error?.message ?: "", null, response.error)
                    }
                },
        )
    }

    /** Removes the device; after a successful removal the list is loaded again. */
    fun removeDevice(info: DeviceInfo) {
        disposables.add(
            authRepository.removeDevice(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    removeDeviceEvents.value = result
                    if (result.isSuccess) {
                        routeByPlatform()
                    }
                },
        )
    }
}
