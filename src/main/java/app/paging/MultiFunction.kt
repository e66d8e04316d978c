/*
 * Two-argument lambda switched on `kind`. Kind 0 saves a DragState's position index and offset
 * through CollectionIndexGuard.ofIndices. Kind 1 is a Koin definition that builds DownloadConfig
 * from the Android context and the OkHttpClient qualified "assets". Any other kind is a composable
 * body that does nothing except skip its group when shouldExecute returns false.
 */
package app.paging

import android.content.Context
import app.assets.DownloadConfig
import app.lists.CollectionIndexGuard
import app.runtime.GroupComposer
import app.runtime.shouldExecute
import androidx.compose.runtime.saveable.SaverScope
import kotlin.Unit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class MultiFunction(val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val scope = p1 as SaverScope
        val state = p2 as DragState
        CollectionIndexGuard.ofIndices(state.position.index.intValue(), state.position.offset.intValue())
      }
      1 -> {
        val scope = p1 as Scope
        val androidContext: Context = scope.androidContext()
        // Koin's get throws if no OkHttpClient is bound under that qualifier.
        val client: OkHttpClient = scope.get(OkHttpClient::class, StringQualifier("assets"), null)
        DownloadConfig(androidContext, client)
      }
      else -> {
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        // Passes bit 0 of `changed` and whether its low two bits differ from 2; for example,
        // changed = 2 gives (0, false) and changed = 3 gives (1, true).
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) { /* no-op */ } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}
