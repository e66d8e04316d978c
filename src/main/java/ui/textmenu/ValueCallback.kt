/*
 * Dispatches a one-argument callback by kind against target. Kind 0 stores a DensityOffset into a
 * MutableState. Kind 1 opens a coloring interactive or starts fetching its assets archive. Any
 * other kind converts an animation's packed float offset into a whole-pixel offset.
 */
package ui.textmenu

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import animation.OffsetAnimation
import archives.ArchiveRequest
import coloring.ArchiveDownloadTask
import coloring.ColoringViewModel
import com.jalromex.sleepstories.domain.ColoringInteractive
import common.Lists
import geometry.PackedOffset
import kotlinx.coroutines.launch
import layout.DensityOffset
import units.PixelOffset

public class ValueCallback(public val kind: Int, public val target: Any?) : (Any?) -> Any? {

    public override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<DensityOffset?>).value = value as DensityOffset?
                return Unit
            }
            1 -> {
                val viewModel = target as ColoringViewModel
                val interactive = value as ColoringInteractive
                val archiveManager = viewModel.archiveManager
                if (archiveManager.isDownloaded(interactive.assetsArchiveId)) {
                    viewModel.openInteractive(interactive)
                } else {
                    // When the archive is missing, a download task is launched in viewModelScope
                    // and a request for the same archive is enqueued on the archive manager.
                    val assetsArchiveId = interactive.assetsArchiveId
                    viewModel.viewModelScope.launch(
                        block = ArchiveDownloadTask(viewModel, assetsArchiveId, interactive, null)
                    )
                    val request = ArchiveRequest(assetsArchiveId)
                    archiveManager.enqueue(Lists.of(request))
                }
                return Unit
            }
            else -> {
                val animation = target as OffsetAnimation
                // Truncates the packed float offset to whole pixels and packs it again.
                val x = Float.fromBits(((animation.currentValue() as PackedOffset).packedValue shr 32).toInt()).toInt()
                // The high 32 bits hold x and the low 32 bits hold y as float bits. toInt
                // truncates toward zero, so 12.7 and -3.2 become 12 and -3.
                val y = Float.fromBits(((animation.currentValue() as PackedOffset).packedValue and 0xffffffffL).toInt())
                    .toInt()
                // Masking y keeps a negative value's sign bits from overwriting x in the high
                // half.
                return PixelOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
            }
        }
    }
}
