/*
 * Runs one of three actions chosen by kind on the captured target and the argument: 0 updates
 * onboarding user info with the target YearMonth, 1 passes the target string and the semantics
 * receiver to h0_2, and any other kind wraps the throwable in a failure Result for playlistState.
 */
package com.jalromex.sleepstories.data.onboarding

import c3.h0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.jalromex.sleepstories.domain.onboarding.OnboardingUserInfo
import common.Result
import java.time.YearMonth
import app.playlist.rename.CustomPlaylistsViewModel
import androidx.lifecycle.i

class OnboardingDispatchFunction(
	val kind: Int,
	val target: Any
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> OnboardingUserInfoSharedPrefsDataSource.updateWithYearMonth(target as YearMonth, p1 as OnboardingUserInfo)
		1 -> {
			val value = target as String
			val state = p1 as SemanticsPropertyReceiver
			h0_2.c(state, value)
			h0_2.e(state, 5)
			Unit
		}
		else -> {
			val viewModel = target as CustomPlaylistsViewModel
			val e = p1 as Throwable
			viewModel.playlistState.i(Result.failure(e))
			Unit
		}
	}
}
