/*
 * Acts as a one-argument callback whose behavior depends on selector. Selector 2 casts target to
 * MainActivity and p to Boolean, then shows a toast for adding to or removing from favorites. Any
 * other selector casts target to ColoringViewModel and p to ColoringInteractive. It then either
 * applies the interactive at once or starts fetching its missing asset archives through appConfig.
 */
package com.jalromex.sleepstories.networking.restapi.billing

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.assets.DownloadRequest as AssetArchiveEntry
import app.coloring.ColoringViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.ui.main.MainActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import toast.showToast

/**
 * Single-argument callback that routes to one of several targets, chosen by [selector].
 * (Merged branches taken out: a copy of BillingService's private refresh handler, which
 * BillingService now passes as a method reference; a LibraryViewModel branch whose member no
 * longer exists; and Compose's internal scrollable-container traversal.)
 */
class DispatchingCallback(
  @JvmField val selector: Int,
  @JvmField val target: Any?,
) : Function1<Any, Any> {
  override fun invoke(p: Any): Any = when (selector) {
    2 -> {
      val context: Context = target as MainActivity
      if (p as Boolean) {
        showToast(context, context.getString(R.string.add_to_favorites_success), -1)
      } else {
        showToast(context, context.getString(R.string.remove_from_favorites_success), -1)
      }
      Unit
    }
    else -> {
      val viewModel = target as ColoringViewModel
      val interactive = p as ColoringInteractive
      val logTag = viewModel.logTag
      Timber.tag(logTag)
      Timber.d("load finished")
      val sharedAssetsArchiveId = interactive.sharedAssetsArchiveId
      val assetStore = viewModel.appConfig
      // A null sharedAssetsArchiveId fails this check, so an interactive with no shared archive
      // always takes the download path even when its own archive is stored. In that case
      // missingIds ends up empty.
      if (assetStore.hasArchive(interactive.assetsArchiveId) && sharedAssetsArchiveId != null &&
        assetStore.hasArchive(sharedAssetsArchiveId)
      ) {
        viewModel.applyInteractive(interactive)
      } else {
        val assetsArchiveId = interactive.assetsArchiveId
        val sharedId = interactive.sharedAssetsArchiveId
        // downloadedIds starts empty and is handed to downloadAssets along with missingIds.
        val downloadedIds = ArrayList<String>()
        val missingIds = ArrayList<String>()
        if (!assetStore.hasArchive(assetsArchiveId)) {
          missingIds.add(assetsArchiveId)
        }
        if (sharedId != null && !assetStore.hasArchive(sharedId)) {
          missingIds.add(sharedId)
        }
        Timber.tag(logTag)
        Timber.d("Downloading assets: %s", missingIds.joinToString(" "))
        // launch returns without waiting, so the enqueue loop below runs right after the download
        // coroutine is scheduled.
        viewModel.viewModelScope.launch {
          viewModel.downloadAssets(missingIds, downloadedIds, interactive)
        }
        for (id in missingIds) {
          assetStore.enqueueRequests(listOf(AssetArchiveEntry(id)))
        }
      }
      Unit
    }
  }
}
