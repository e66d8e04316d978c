/*
 * Handles two actions by kind. Kind 0 selects the tile's playlist in the search view model, with
 * an empty string as the second argument. Any other kind works out context-menu bounds for an
 * anchor.
 */
package app.search.ui

import app.navroutes.MultiActionCallbackB
import app.search.SearchViewModel
import com.jalromex.sleepstories.domain.PlaylistTileData
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import ui.anchor.MenuAnchor
import ui.geometry.Bounds
import ui.textmenu.MenuPositionCalculation
import ui.textmenu.TextContextMenuController

class PlaylistCallback(
    val kind: Int,
    val owner: Any,
    val tile: Any
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as SearchViewModel).onPlaylistSelected((tile as PlaylistTileData).playlist.id, "")
                return Unit
            }

            else -> {
                val controller = owner as TextContextMenuController
                val anchor = tile as MenuAnchor
                val restoreAction: MultiActionCallbackB = controller.restoreAction
                val calculation = MenuPositionCalculation(controller, anchor)
                // The result is read from resultRef right after the d call. It is non-null only if
                // the DispatchCallback passed to d, which stores the result of the position
                // calculation, has run by then.
                val resultRef = Ref.ObjectRef<Any?>()
                controller.dispatchHandle.d("positioner", restoreAction, DispatchCallback(1, resultRef, calculation))
                val result = resultRef.element
                // A null result throws an uninitialized-property exception for result instead of
                // returning null.
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return result as Bounds
            }
        }
    }
}
