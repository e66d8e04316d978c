/*
 * Exception handler attached to the schedule toggle's coroutine: it logs the failure with its
 * suppressed exceptions, ends the loading state and toasts ERROR, so a request that throws still
 * leaves the screen usable.
 */
package accountsettings

import accountsettings.PlayScheduleViewModel.PlayScheduleMessage
import app.home.LoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import java.util.Arrays
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ScheduleErrorHandler(private val viewModel: PlayScheduleViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        val tree = Timber.Forest
        // A Timber tag applies to the next log call only.
        tree.tag(viewModel.tag)
        tree.d("CoroutineExceptionHandler got $e with suppressed ${Arrays.toString(e.suppressed)}")
        viewModel.loadState.value = LoadState.FINISHED
        viewModel.showToast(PlayScheduleMessage.ERROR)
    }
}
