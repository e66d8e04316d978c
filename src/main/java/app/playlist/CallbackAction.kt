/*
 * Groups several unrelated no-argument callbacks in one class, where kind picks which type target
 * is cast to and which call is made. Kinds 1 and 2 return their call's result, while kind 0 and
 * the fallback return Unit.
 */
package app.playlist

import app.login.LoginUiState
import app.login.LoginViewModel
import app.playlist.rename.CustomPlaylistDetailViewModel
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.filters.OnboardingAssignedABGroupSharedPrefsDataSource
import kotlin.jvm.internal.d0_2
import okhttp3.internal.ws.RealWebSocket

// Shared no-argument action; kind selects which call runs on target.
internal class CallbackAction(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        // target must be of the type its branch casts to or a ClassCastException is thrown; any
        // kind other than 0, 1 or 2 treats target as a LoginViewModel.
        when (kind) {
            0 -> {
                (target as CustomPlaylistDetailViewModel).loadingEvent.i(Unit)
                return Unit
            }
            1 -> return OnboardingAssignedABGroupSharedPrefsDataSource.createValue(
                target as OnboardingAssignedABGroupSharedPrefsDataSource
            )
            2 -> return RealWebSocket.c(target as d0_2)
            else -> {
                val viewModel = target as LoginViewModel
                viewModel.uiState.state.value as LoginUiState
                viewModel.analytics.tracker.log(Origin.Login)
                return Unit
            }
        }
    }
}
