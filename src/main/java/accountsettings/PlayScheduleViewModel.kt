/*
 * Holds the play-schedule screen's state: the schedule, a load flag and one-shot toast messages.
 * On creation it starts mirroring the manager's stored schedule. Time pickers validate on select
 * and store on confirm through short-lived helper objects, and the helpers read and write the
 * public mutable flows directly.
 */
package accountsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ServiceLocator
import app.common.EventHolder
import app.home.LoadState
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import com.jalromex.sleepstories.domain.playtimer.Time
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.LocalTime

class PlayScheduleViewModel(
    val accountRepository: AccountRepository,
    val playScheduleManager: PlayScheduleManager,
    val analyticsTracker: ServiceLocator
) : ViewModel() {
    init {
        // The instance is not kept.
        EventHolder<Any>()
    }

    val tag = "PlayScheduleVM"

    /**
     * LOADING only while a toggle request is in flight; SendScheduleCoroutine or
     * ScheduleErrorHandler sets it back to FINISHED.
     */
    val loadState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.FINISHED)
    val loadStateFlow: StateFlow<LoadState> =
        loadState.asStateFlow()
    /**
     * Shown until the manager's flow first emits: disabled, 21:00 to 06:00.
     */
    val scheduleState: MutableStateFlow<PlaySleepTimerUpdate> = MutableStateFlow(
        PlaySleepTimerUpdate(
            enabled = false,
            startTime = Time(21, 0),
            endTime = Time(6, 0)
        )
    )
    val scheduleStateFlow: StateFlow<PlaySleepTimerUpdate> =
        scheduleState.asStateFlow()

    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped, and emit
     * waits for active collectors.
     */
    private val toastChannel = MutableSharedFlow<PlayScheduleMessage>()
    val toastFlow: SharedFlow<PlayScheduleMessage> = toastChannel.asSharedFlow()

    /**
     * Declared after scheduleState because a coroutine on viewModelScope may start at once and
     * write it.
     */
    init {
        viewModelScope.launch {
            LoadScheduleCoroutine(this@PlayScheduleViewModel).invoke(null)
        }
    }

    enum class PlayScheduleMessage {
        ENABLED,
        DISABLED,
        ERROR,
        START_TIME_ERROR,
        END_TIME_ERROR
    }

    /** Logs the screen view each time the screen resumes. */
    fun resumeObserver(): ResumeLogObserver = ResumeLogObserver(this)

    /**
     * Select calls only validate and may toast; the matching confirm calls store the time.
     */
    fun selectStartTime(time: LocalTime) = StartTimeValidator(this).invoke(time)

    fun confirmStartTime(time: LocalTime) = StartTimeSetter(this).invoke(time)

    fun selectEndTime(time: LocalTime) = EndTimeValidator(this).invoke(time)

    fun confirmEndTime(time: LocalTime) = EndTimeSetter(this).invoke(time)

    /**
     * Emits inside a coroutine so non-suspending callers, including background ones, can post a
     * message.
     */
    fun showToast(message: PlayScheduleMessage) {
        viewModelScope.launch {
            toastChannel.emit(message)
        }
    }
}
