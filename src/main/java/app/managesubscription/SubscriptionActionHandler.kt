/*
 * Provides the Play Store action for the subscription screen and a function that measures the
 * current text selection for placing UI relative to it. The selection bounds span both handles
 * horizontally and run from the higher cursor top down to 25 density units below the lower handle.
 * They are then mapped into the caller's target coordinates.
 */
package app.managesubscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.geometry.Bounds
import app.geometry.boundsOf
import app.geometry.positionSource
import app.layout.WindowStateValue
import app.textselection.SelectionManager
import ui.components.StoreLinks
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import kotlin.math.max
import kotlin.math.min

fun SubscriptionActionHandler(fragment: ManageSubscriptionFragment): (Unit) -> Unit {
    return {
        // Uses the same fallback helper as the Amazon action, but with the Play Store links.
        fragment.openStoreUrlWithFallback(StoreLinks.playStoreUri, StoreLinks.playSubscriptionsUri)
    }
}

/**
 * Bounds of the current selection, extended 25 density units below the lower handle,
 * mapped into the coordinates of the given target.
 */
fun selectionBounds(manager: SelectionManager): (WindowStateValue) -> Bounds? {
    return { target ->
        val zero = Bounds.Zero
        // A state whose layout is stale is treated like no state and yields zero bounds.
        val state = manager.state?.takeIf { !it.isLayoutStale }
        val bounds = if (state != null) {
            // The selection packs its start offset in the high 32 bits and its end in the low 32;
            // each is mapped to the transformed text.
            val startOffset = manager.offsetMapping.toTransformed((manager.value.selection shr 32).toInt())
            val endOffset = manager.offsetMapping.toTransformed((manager.value.selection and 0xffffffffL).toInt())
            val startHandle = manager.state?.coordinates?.toRoot(manager.handlePosition(true)) ?: 0L
            val endHandle = manager.state?.coordinates?.toRoot(manager.handlePosition(false)) ?: 0L
            // Offsets are packed as x in the high and y in the low 32 bits
            val startTop = manager.state?.coordinates?.let { coordinates ->
                val top = state.layoutResult?.value?.cursorRect(startOffset)?.top ?: 0f
                // Puts the cursor top in the y half with x zero, maps it to root, and keeps only
                // the resulting y.
                Float.fromBits(
                    (coordinates.toRoot((top.toRawBits().toLong() and 0xffffffffL) or (0f.toRawBits().toLong() shl 32))
                        and 0xffffffffL).toInt()
                )
            } ?: 0f
            val endTop = manager.state?.coordinates?.let { coordinates ->
                val top = state.layoutResult?.value?.cursorRect(endOffset)?.top ?: 0f
                Float.fromBits(
                    (coordinates.toRoot((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                        and 0xffffffffL).toInt()
                )
            } ?: 0f
            val startX = (startHandle shr 32).toInt()
            val endX = (endHandle shr 32).toInt()
            val left = min(Float.fromBits(startX), Float.fromBits(endX))
            val right = max(Float.fromBits(startX), Float.fromBits(endX))
            val top = min(startTop, endTop)
            val lowest = max(
                Float.fromBits((startHandle and 0xffffffffL).toInt()),
                Float.fromBits((endHandle and 0xffffffffL).toInt())
            )
            // For example, density 2.0 and a lowest handle at y 300 give a bottom of 350.
            val bottom = state.textDelegate.density.density * 25 + lowest
            Bounds(left, top, right, bottom)
        } else {
            zero
        }
        val fieldCoordinates = manager.state?.coordinates
        // The result is null only when the field has no coordinates; with coordinates but a
        // detached field or target, it is zero bounds.
        if (fieldCoordinates != null) {
            if (fieldCoordinates.isAttached && target.isAttached) {
                val topLeft = bounds.topLeft
                // Shifts the top-left from the field's coordinates into the target's, keeping the
                // size.
                boundsOf(target.positionOf(positionSource(fieldCoordinates), topLeft), bounds.size)
            } else {
                zero
            }
        } else {
            null
        }
    }
}

private fun ManageSubscriptionFragment.openStoreUrlWithFallback(storeUrl: Uri, fallbackUrl: Uri) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, storeUrl), null)
    } catch (storeException: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, fallbackUrl), null)
    }
}
