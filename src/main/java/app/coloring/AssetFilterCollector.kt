/*
 * Forwards download states to the downstream collector only when their id is in the given list,
 * dropping the rest, including null states.
 */
package app.coloring

import app.assets.AssetDownloadState
import kotlinx.coroutines.flow.FlowCollector

class AssetFilterCollector(
    private val downstream: FlowCollector<AssetDownloadState?>,
    private val assetIds: ArrayList<String>
): FlowCollector<AssetDownloadState?> {

    override suspend fun emit(value: AssetDownloadState?) {
        if (value?.id in assetIds)
            downstream.emit(value)
    }

}
