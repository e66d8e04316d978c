/*
 * Dispatches on kind to one of five actions, and each branch casts target and p1 to the types it
 * expects, so a mismatched pair throws ClassCastException. Kind 0 feeds a ratio derived from an
 * animatable value to a layer scope. Kind 1 delegates an error to AccountManager. Kind 2 and every
 * kind outside 0 to 3 show error toasts. Kind 3 starts content from a downloaded-stories fragment.
 */
package app.ui

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment

import navigation.ContentIntents
import toast.showToast

class FragmentActionLambda(private val kind: Int, private val target: kotlin.Any?) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    when (this.kind) {
      0 -> {
        val animatable = target as w.c_2
        val layerScope = p1 as b2.o1_2
        val floatValue = (animatable.d() as Number).toFloat()
        val scaled = c1.s3_2.d(layerScope, floatValue)
        val base = c1.s3_2.e(layerScope, floatValue)
        // Passes 1.0 instead of dividing when base is zero, otherwise the ratio; for example,
        // scaled 30 and base 60 give 0.5.
        layerScope.i(if (base == 0.0f) 1.0f else scaled / base)
        layerScope.j1(c1.s3_2.c)
        return Unit
      }
      // This is the only branch that returns the delegate's own result instead of Unit.
      1 -> return AccountManager.handleRefreshError(target as OnRefreshRemoteSettingsListener, p1 as Throwable)
      2 -> {
        val fragment = target as CustomPlaylistsFragment
        showToast(fragment.o(), fragment.v(R.string.removing_playlist_error), -1)
        return Unit
      }
      3 -> {
        val fragment = target as DownloadedStoriesFragment
        fragment.f0(ContentIntents.create(fragment.a0(), p1 as SelectedContentOriginHolder), null)
        return Unit
      }
      else -> {
        val fragment = target as EditPlaylistNameFragment
        // The throwable's message may be null and is passed to showToast unchanged.
        showToast(fragment.o(), (p1 as Throwable).message, -1)
        return Unit
      }
    }
  }
}
