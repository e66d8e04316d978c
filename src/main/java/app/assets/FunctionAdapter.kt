/*
 * Dispatches one function object by id, casting target and argument to whatever that branch needs.
 * Id 0 compares remote pack names with the archive cache's pending ids. Id 2 places each prepared
 * item's placeables at offsets stored as x,y pairs. Id 3 pairs the view model's current player
 * state with null for its profile switch events. Any id not matched runs the last branch, which
 * turns a Resource state into content states on the categories screen. A target or argument of the
 * wrong type for its id fails with ClassCastException.
 */
package app.assets

import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment
import ui.components.Resource
import app.databinding.ContentScreenHolder
import app.home.LoadState
import app.navigation3.MainActivityViewModel
import androidx.compose.ui.layout.Placeable
import timber.log.Timber
import androidx.compose.ui.unit.IntOffset

class FunctionAdapter(val id: Int, val target: Any?) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? =
    when (id) {
      0 -> {
        val manager = target as AssetDownloadManager
        @Suppress("UNCHECKED_CAST")
        val remoteIds = p1 as List<String>
        val archiveCache = manager.archiveCache
        val pendingIds = archiveCache.getPendingIds()
        // Remote names lose a trailing ".zip" so they match cache ids; "pack1.zip" becomes
        // "pack1".
        val localIds = remoteIds.map { it.removeSuffix(".zip") }.toSet()
        // Local packs that are no longer listed remotely
        val obsoleteIds = pendingIds.filterNotTo(LinkedHashSet<String>()) { it in localIds }
        // Pending ids absent from the remote set are marked seen and logged; pending {a, b} with
        // remote [a.zip] gives {b}. The LinkedHashSet keeps pending order and drops duplicates.
        for (packId in obsoleteIds) {
          archiveCache.markSeen(packId)
          Timber.tag("AssetDownloadManager")
          Timber.d("Deleted obsolete asset pack $packId")
        }
        // Unit fills the function type's Any? result, as in the other branches that only have side
        // effects.
        Unit
      }
      1 -> i0.c0_2(target as i0.d0_2.a_2)
      2 -> {
        val placeables = target as ArrayList<*>
        val scope = p1 as Placeable.a_2
        // Sizes are read once, and both loops index the lists directly rather than creating
        // iterators.
        val size = placeables.size
        for (index in 0 until size) {
          val placeholder = placeables[index] as j0.l
          val itemPlaceables: List<Placeable> = placeholder.b
          val reversed = placeholder.h
          if (placeholder.l == Int.MIN_VALUE) {
            d0.d_2.a("position() should be called first")
          }
          val size2 = itemPlaceables.size
          for (i in 0 until size2) {
            val placeable = itemPlaceables[i]
            val offsets = placeholder.j
            // Placeable i reads offsets 2i and 2i+1, so for i = 1 they are entries 2 and 3.
            val offsetIndex = i * 2
            val x = offsets[offsetIndex]
            // x and y are packed into one long, x in the high bits
            val position = IntOffset.d((offsets[offsetIndex + 1].toLong() and 0xffffffffL) or (x.toLong() shl 32), placeholder.c)
            if (reversed) {
              Placeable.a_2.F(scope, placeable, position)
            } else {
              Placeable.a_2.A(scope, placeable, position)
            }
          }
        }
        Unit
      }
      3 -> {
        val viewModel = target as MainActivityViewModel
        // The pair carries the current player state and null.
        viewModel.profileSwitchEvents.i(Pair(viewModel.currentPlayerState, null))
        Unit
      }
      4 -> {
        val node = target as x0.s_2
        val enabled = p1 as Boolean
        val state = node.U
        // A null state gives false and nothing else runs; otherwise the Boolean argument is stored
        // on it and true comes back after the follow-up calls.
        if (state == null) {
          false
        } else {
          state.c = enabled
          u2.k_2.f(node).Q()
          u2.k_2.f(node).P()
          u2.t_2.a(node)
          true
        }
      }
      else -> {
        val fragment = target as CategoriesFragment
        val result = p1 as Resource<*>
        // Loading shows LOADING. Success with a non-null FilteredScreen sets its name as subtitle,
        // then FINISHED, while a null value changes nothing. ContentError shows ERROR, and other
        // Resource types are ignored.
        when (result) {
          is Resource.Loading -> {
            (fragment.binding as ContentScreenHolder).setContentState(LoadState.LOADING)
          }
          is Resource.Success -> {
            val filteredScreen = result.value as FilteredScreen?
            if (filteredScreen != null) {
              (fragment.binding as ContentScreenHolder).setHeaderSubtitle(filteredScreen.name)
              (fragment.binding as ContentScreenHolder).setContentState(LoadState.FINISHED)
            }
          }
          is Resource.ContentError -> {
            (fragment.binding as ContentScreenHolder).setContentState(LoadState.ERROR)
          }
        }
        Unit
      }
    }
}
