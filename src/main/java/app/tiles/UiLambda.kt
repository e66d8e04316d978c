/*
 * Dispatches on a kind code to act as one of several callbacks. These cover scaling a graphics
 * layer, setting semantics, matching a download to a story, and observing resource results for
 * device and content-filter fragments. The last kind finishes the playlist observer's activity.
 * Each branch casts the captured target and the argument to its own types, so a mismatched pairing
 * throws a ClassCastException.
 */
package app.tiles

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import app.databinding.ContentBinding
import app.databinding.DeviceListBinding
import timber.log.Timber
import app.playlist.rename.CreatePlaylistObserver
import app.ui.common.ToastFactory2
import ui.components.Resource
import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.data.model.DeviceInfo
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.content.ContentFilterFragment
import com.jalromex.sleepstories.ui.settings.managedevices.ManageDevicesFragment

class UiLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The same animated value drives both axes, so scaling stays uniform.
                val animatedScale = (target as State<Float>).value
                (p1 as GraphicsLayerScope).scaleX = animatedScale
                p1.scaleY = animatedScale
            }
            1 -> {
                target as String
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = target
                receiver.traversalIndex = 0.0f
            }
            // Kind 2 (the id filter of StoryDownloadRepository.getStoryDownloadProgress) returns
            // the match result instead of Unit.
            2 -> return (p1 as MoshiDownload).id == (target as Story).id
            3 -> {
                target as ManageDevicesFragment
                val outcome = p1 as Resource<*>
                when (outcome) {
                    is Resource.Success -> {
                        target.dismissLoading()
                        val binding = target.binding as DeviceListBinding
                        // All three device slots are cleared first, so slots without a matching
                        // row stay empty, and an empty or null list leaves all three cleared.
                        binding.firstDevice.itemBinding?.setDevice(null)
                        binding.secondDevice.itemBinding?.setDevice(null)
                        binding.thirdDevice.itemBinding?.setDevice(null)
                        val rows = outcome.data as List<DeviceInfo>?
                        if (rows != null) {
                            // Only indices 0 to 2 map to a slot, so a fourth or later device is
                            // not shown. With two rows, for example, the first and second slots
                            // are filled and the third stays cleared.
                            for (index in 0.until(rows.size)) {
                                if (index == 0) binding.firstDevice.setDevice(rows[0])
                                if (index == 1) binding.secondDevice.setDevice(rows[1])
                                if (index == 2) binding.thirdDevice.setDevice(rows[2])
                            }
                        }
                    }
                    is Resource.ContentError -> {
                        // On error the device slots keep whatever they showed before; only a toast
                        // and the loading dismissal follow.
                        ToastFactory2.show(target.requireContext(), outcome.message, -1)
                        target.dismissLoading()
                    }
                    is Resource.Loading -> target.showLoading()
                }
            }
            4 -> {
                target as ContentFilterFragment
                val result = p1 as Resource<*>
                when (result) {
                    is Resource.Success -> {
                        // A success with null data leaves the current tiles untouched.
                        val tiles = result.data as List<TileGroup?>?
                        if (tiles != null) {
                            val contentView = (target.binding as ContentBinding).contentView
                            contentView.updateTiles(tiles, target.screenType)
                        }
                    }
                    else -> {
                        // Any non-success result, loading included, is only logged, and the tag
                        // applies to the next log call.
                        Timber.tag("ContentFragment")
                        Timber.d("Filter error")
                    }
                }
            }
            else -> {
                // Any emission here ends the activity, and the Unit cast only checks the argument
                // type.
                val observer = target as CreatePlaylistObserver
                p1 as Unit
                observer.activity.finish()
            }
        }
        return Unit
    }
}
