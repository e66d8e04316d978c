/*
 * Runs one of three actions chosen by kind, casting target and arg to the types each needs: kind 1
 * routes a search result into view model signals, kind 2 shows a generic error snackbar, and any
 * other kind emits a profile switch event.
 */
package com.jalromex.sleepstories.data.content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import app.navigation3.MainActivityViewModel
import app.settings.Result2
import app.search.SearchViewModel

class ContentLambdaDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
  Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      1 -> {
        val viewModel = target as SearchViewModel
        val response = arg as Result2<*>
        // A success posts its value to favoriteSignal, a finished failure fires refreshSignal, and
        // a result still loading does nothing.
        if (response.isSuccess) {
          @Suppress("UNCHECKED_CAST")
          (viewModel.favoriteSignal as MutableLiveData<Any?>).i(response.value)
        } else if (!response.isLoading) {
          viewModel.refreshSignal.i(Unit)
        }
        Unit
      }

      2 -> {
        val fragment = target as PlaylistDetailsFragment
        fragment.showSnackbar(fragment.getString(R.string.something_wrong_error))
        Unit
      }

      else -> {
        val viewModel = target as MainActivityViewModel
        val cache = arg as ProfilesCache
        // getProfile()!! throws if the cache holds no profile.
        viewModel.profileSwitchEvents.i(viewModel.currentPlayerState to cache.getProfile()!!)
        Unit
      }
    }
  }
}
