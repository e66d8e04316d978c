package com.jalromex.sleepstories.networking.restapi.billing

import android.content.Context
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.lifecycle.viewModelScope
import assets.AssetArchiveEntry
import app.coloring.ColoringViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.ui.main.MainActivity
import kotlinx.coroutines.launch
import library.nav.LibraryViewModel
import logging.AppLog
import toast.showToast
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback that routes to one of several targets, chosen by [selector].
 */
class DispatchingCallback(
  @JvmField val selector: Int,
  @JvmField val target: Any?,
) : Function1<Any, Any> {
  /**
   * The selector decides both casts: target and p must have the types its branch expects, or the
   * cast throws ClassCastException.
   */
  override fun invoke(p: Any): Any = when (selector) {
    0 -> BillingService.onRefreshSubscriptionEvent(target as BillingService, p as Unit)
    1 -> {
      (target as LibraryViewModel).state.set(null)
      Unit
    }
    2 -> {
      val context: Context = target as MainActivity
      if (p as Boolean) {
        showToast(context, context.getString(R.string.add_to_favorites_success), -1)
      } else {
        showToast(context, context.getString(R.string.remove_from_favorites_success), -1)
      }
      Unit
    }
    3 -> {
      val viewModel = target as ColoringViewModel
      val interactive = p as ColoringInteractive
      val logTag = viewModel.logTag
      AppLog.tag(logTag)
      AppLog.log("load finished")
      val sharedAssetsArchiveId = interactive.sharedAssetsArchiveId
      val assetStore = viewModel.assetStore
      if (assetStore.isAvailable(interactive.assetsArchiveId) && sharedAssetsArchiveId != null &&
        assetStore.isAvailable(sharedAssetsArchiveId)
      ) {
        viewModel.onAssetsReady(interactive)
      } else {
        val assetsArchiveId = interactive.assetsArchiveId
        val sharedId = interactive.sharedAssetsArchiveId
        val downloadedIds = ArrayList<String>()
        val missingIds = ArrayList<String>()
        // Only archives the store does not report as available are queued; a null shared id adds
        // nothing.
        if (!assetStore.isAvailable(assetsArchiveId)) {
          missingIds.add(assetsArchiveId)
        }
        if (sharedId != null && !assetStore.isAvailable(sharedId)) {
          missingIds.add(sharedId)
        }
        AppLog.tag(logTag)
        AppLog.log("Downloading assets: %s", missingIds.joinToString(" "))
        // launch returns without waiting, so the loop below registers the ids while downloadAssets
        // may still be running.
        viewModel.viewModelScope.launch {
          viewModel.downloadAssets(missingIds, downloadedIds, interactive)
        }
        for (id in missingIds) {
          assetStore.register(listOf(AssetArchiveEntry(id)))
        }
      }
      Unit
    }
    else -> {
      val found = target as Ref.BooleanRef
      var c = false
      // Once an enabled scrollable container has been found, stop traversing.
      c = if (!found.element) {
        (p as ScrollableContainerNode).enabled
      } else {
        true
      }
      // Once set to true, found.element stays true on every later call.
      found.element = c
      // Returns false after an enabled container has been found, which stops the traversal.
      !c
    }
  }
}
