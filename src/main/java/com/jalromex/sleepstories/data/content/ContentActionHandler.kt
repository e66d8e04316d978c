/*
 * Runs one of three actions chosen by kind, casting target to the type that action needs: kind 1
 * shows an error toast from a search fragment, kind 2 moves a playlist adapter's drag-start row,
 * and any other kind opens profile selection and finishes the router's activity. Each branch
 * returns Unit.
 */
package com.jalromex.sleepstories.data.content

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import com.jalromex.sleepstories.ui.search.SearchFragment
import app.navigation3.MainActivityRouter
import profiles.ProfilesScreenMode
import app.ui.common.ToastFactory2

class ContentActionHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      1 -> {
        val fragment = target as SearchFragment
        ToastFactory2.showText(fragment.requireContext(),
            fragment.getString(R.string.something_wrong_error), -1, null, 8)
        Unit
      }

      2 -> {
        val fragment = target as PlaylistDetailsFragment
        val position = arg as Int
        val adapter = fragment.detailsAdapter
        if (adapter != null) {
          val previousPosition = adapter.dragStartPosition
          // A negative dragStartPosition means no row is marked, so only the new row redraws;
          // moving from row 3 to row 5 redraws both 3 and 5.
          if (previousPosition >= 0) {
            adapter.notifyItemChanged(previousPosition)
          }
          adapter.dragStartPosition = position
          adapter.notifyItemChanged(position)
        }
        Unit
      }

      else -> {
        val router = target as MainActivityRouter
        val activity = router.activity
        val intent = ProfilesActivity.createIntent(activity, ProfilesScreenMode.SELECT_PROFILE)
        intent.flags = 335577088
        activity.startActivity(intent)
        activity.finish()
        Unit
      }
    }
  }
}
