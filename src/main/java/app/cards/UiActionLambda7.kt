package app.cards

import androidx.lifecycle.viewModelScope
import app.assets.AssetDownloadRequest
import app.databinding.ConsentSwitchesBinding
import app.databinding.MiniPlayerBinding2
import app.databinding.PlayerBindingBase
import app.navigation3.MiniPlayerUiData
import com.jalromex.sleepstories.domain.MemoryInteractive
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.PrivacySettingsFragment
import com.zaltevio.interactives.coloring.ColoringV2Activity
import kotlin.Unit

/**
 * kind picks the branch, and target and p1 are cast to that branch's types, so a mismatched pair
 * throws ClassCastException.
 */
class UiActionLambda7(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as MemoryViewModel
                val interactive = p1 as MemoryInteractive

                val repository = viewModel.assetRepository
                // With assets present, the interactive starts at once. Otherwise it does not start
                // here.
                if (repository.hasAssets(interactive.assetsArchiveId)) {
                    viewModel.startInteractive(interactive)
                }
                else {
                    val assetsArchiveId = interactive.assetsArchiveId
                    // The coroutine is launched before download() is called, and both use the same
                    // assetsArchiveId.
                    es.e_2.b(viewModel.viewModelScope, null, null, DownloadAssetsCoroutine(viewModel, assetsArchiveId, interactive, null), 3)
                    val request = AssetDownloadRequest(assetsArchiveId)

                    // The request is wrapped by q6.d_2.i before being passed on.
                    repository.download(q6.d_2.i(request))
                    return kotlin.Unit
                }
                return kotlin.Unit
            }
            1 -> {
                val activity = target as MainActivity
                val miniPlayerUiData = p1 as MiniPlayerUiData
                val defaultIndex = MainActivity.DEFAULT_INDEX
                val miniPlayer = (activity.getBinding() as MiniPlayerBinding2).miniPlayer
                val playerBinding = miniPlayer.binding
                val story = miniPlayerUiData.story
                // The binding gets the story before bindStory runs. bindStory reuses the mini
                // player's existing startMillis, so position is not reset here.
                playerBinding.setStory(story)
                miniPlayer.bindStory(story, miniPlayer.startMillis)
                return kotlin.Unit
            }
            2 -> {
                val fragment = target as PrivacySettingsFragment
                val consentGiven = p1 as Boolean
                (fragment.getBinding() as ConsentSwitchesBinding).setConsentGiven(consentGiven)
                return kotlin.Unit
            }
            3 -> {
                val fragment = target as BreathingFragment
                val state = p1 as app.ui2.UiState
                (fragment.getBinding() as PlayerBindingBase).setState(state)
                return kotlin.Unit
            }
            else -> {
                val activity = target as ColoringV2Activity
                val event = p1 as kotlin.Unit
                val defaultIndex = ColoringV2Activity.DEFAULT_INDEX
                activity.playSuccessSound()
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
