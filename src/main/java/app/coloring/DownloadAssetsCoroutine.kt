/*
 * Downloads a set of assets and applies an interactive to the view model once all of them have
 * completed. downloadAssets merges one tracking flow per asset id and enqueues the download
 * requests when collection starts. It then sends each state through AssetFilterCollector into
 * AssetDownloadCollector. That collector records completed ids in the shared downloadedIds list,
 * logs its progress under the view model's tag, and sets isFinished when a download fails.
 */
package app.coloring

import app.assets.AssetDownloadState
import app.assets.DownloadRequest
import kotlinx.coroutines.flow.merge
import timber.log.Timber
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.domain.ColoringInteractive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

        class DownloadAssetsCoroutine(
            private val viewModel: ColoringV2ViewModel,
            private val assetIds: ArrayList<String>,
            private val downloadedIds: ArrayList<String>,
            private val interactive: ColoringInteractive) {

            /**
             * Holds the same list references as its owner, so completed ids it adds are visible
             * through downloadedIds outside this class.
             */
            class AssetDownloadCollector(
                private val downloadedIds: ArrayList<String>,
                private val assetIds: ArrayList<String>,
                private val viewModel: ColoringV2ViewModel,
                private val interactive: ColoringInteractive
            ): FlowCollector<AssetDownloadState?> {

                /**
                 * A null state carries no id or status, so it is skipped before the tag lookup.
                 */
                override suspend fun emit(value: AssetDownloadState?) {
                    if (value == null) {
                        return
                    }
                    val tag = viewModel.logTag

                    when (value.state) {
                        DownloadState.COMPLETED -> {
                            val assetId = value.id
                            // A repeated COMPLETED event for the same id is ignored, so one asset
                            // never counts twice toward the total.
                            if (downloadedIds.contains(assetId)) {
                                return
                            }
                            downloadedIds.add(assetId)
                            // Needs both the same count and the same members, in any order. With
                            // ids [a, b], completing b gives sizes 2 and 1 and falls to the else
                            // branch; completing a afterwards makes both sets {a, b}, and the
                            // interactive is applied.
                            if (assetIds.size == downloadedIds.size
                                && assetIds.toSet() == downloadedIds.toSet()) {
                                Timber.Forest.apply { tag(tag) }
                                    .d("Asset with id %s downloaded, all required assets downloaded, showing activity!", assetId)
                                viewModel.applyInteractive(interactive)
                            } else {
                                Timber.Forest.apply { tag(tag) }.d("Asset with id %s downloaded, but more downloads remain",
                                    assetId)
                            }
                        }
                        DownloadState.FAILED -> {
                            // A single failed asset sets isFinished, whatever the state of the
                            // other downloads; states other than COMPLETED and FAILED are ignored.
                            viewModel.isFinished.value = true
                        }
                        else -> {}
                    }
                }

            }

            suspend fun downloadAssets() {
                val manager = viewModel.appConfig

                // The onStart block runs before the merged tracking flows are collected, so the
                // requests are enqueued first. collect then suspends until every tracking flow
                // ends.
                merge(*assetIds.map { manager.trackDownloadById(it) }.toTypedArray()).onStart {
                    manager.enqueueRequests(assetIds.map { DownloadRequest(it) })
                }.collect(AssetFilterCollector(
                    AssetDownloadCollector(downloadedIds, assetIds, viewModel, interactive), assetIds))
            }
        }
