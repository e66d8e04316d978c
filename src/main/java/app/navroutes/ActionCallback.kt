/*
 * Single-method callback that dispatches on kind, casting target and p1 to the types that branch
 * expects, so the caller must pair kind, target and argument consistently or a ClassCastException
 * is thrown. Kind 0 logs an error, 1 stores a name on the account view model, 2 opens the
 * subscribe screen from the breathing fragment, and 3 maps a download update onto the player's
 * dialog and UI state. Any other kind closes the playlist.
 */
package app.navroutes

import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import app.listeners.NextAction
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import app.intent.ScreenType
import app.account.AccountViewModel
import app.player.PlayerViewModel
import app.download.DownloadButtonData
import app.download.DownloadState2
import timber.log.Timber
import kotlinx.coroutines.flow.update

class ActionCallback(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = target as ProfilesViewModel
                val e = p1 as Throwable
                // Timber.tag sets a one-shot tag that is used by the next log call only, so these
                // two calls must stay adjacent on the same thread.
                Timber.tag(vm.logTag)
                Timber.e(e)
            }

            1 -> {
                val vm = target as AccountViewModel
                val name = p1 as String
                vm.name = name
            }

            2 -> {
                val fragment = target as BreathingFragment
                // The story argument is required here: the !! below throws if the fragment was
                // created without extra_story.
                val story = fragment.arguments?.getParcelable<Story>("extra_story")
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        SubscribeActivity::class.java
                    ).apply {
                        putExtra(
                            "program_name_ref",
                            AccountAnalyticsParams(
                                action = Action.SUBSCRIBE_TAPPED,
                                origin = Origin.BreathingPlayer,
                                programId = story!!.id,
                                programContentTypeName = story.contentType,
                                programName = story.name,
                            )
                        )
                        putExtra("screen_type", ScreenType.STANDARD)
                        // If SubscribeActivity is already in the task, CLEAR_TOP finishes the
                        // activities above it rather than stacking another copy on top.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
            }

            3 -> {
                val vm = target as PlayerViewModel
                val download = p1 as MoshiDownload
                Timber.tag("PlayerViewModelNew")
                Timber.i(
                    "PVM: download id %s, progress %f, state %s",
                    download.id,
                    download.progress,
                    download.downloadState.name
                )

                // Each handled state ends in exactly one setDialogState call; only COMPLETED and
                // REMOVED also touch _uiState.
                when (download.downloadState) {
                    DownloadState.QUEUED -> vm.setDialogState(
                        DownloadButtonData(
                            state = DownloadState2.QUEUED
                        )
                    )

                    // Progress is truncated, not rounded, so a progress of 42.9 shows as 42.
                    DownloadState.IN_PROGRESS -> vm.setDialogState(
                        DownloadButtonData(
                            download.progress.toInt(),
                            DownloadState2.IN_PROGRESS
                        )
                    )

                    DownloadState.COMPLETED -> {

                        // StateFlow.update applies the copy atomically, so concurrent changes to
                        // other fields of the UI state are not lost.
                        vm._uiState.update {
                            it.copy(
                                isDownloadCompleted = true
                            )
                        }
                        vm.setDialogState(DownloadButtonData(state = DownloadState2.COMPLETE))

                    }

                    // A failure only logs and resets the button to INITIAL; unlike REMOVED it
                    // leaves _uiState unchanged.
                    DownloadState.FAILED -> {
                        Timber.tag("PlayerViewModelNew")
                        Timber.d("Download failed")
                        vm.setDialogState(DownloadButtonData(state = DownloadState2.INITIAL))
                    }

                    // REMOVED sets isDownloadFailed on the UI state as well as resetting the
                    // button to INITIAL.
                    DownloadState.REMOVED -> {

                        vm._uiState.update {
                            it.copy(
                                isDownloadFailed = true
                            )
                        }
                        vm.setDialogState(DownloadButtonData(state = DownloadState2.INITIAL))
                    }
                }
            }

            else -> {
                // Fallback for any kind other than 0 to 3; p1 is ignored.
                val fragment = target as SearchForTracksFragment
                fragment.playlistViewModel.onNextAction(NextAction.CLOSE_SHOW_PLAYLIST)
            }
        }

    }
}
