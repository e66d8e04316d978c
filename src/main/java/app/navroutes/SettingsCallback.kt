/*
 * Callback that dispatches on kind, casting target and p1 per branch. Kind 0 either posts
 * vm.settingsScreen to _navigateToSettings or, when it is NONE, starts MainActivity and finishes
 * the held activity, then syncs feature-flag analytics. Kind 1 stores an email, and kind 2 calls
 * the fragment's sound players and starts the loading animation looping. Any other kind pushes a
 * Resource result into the track search adapter.
 */
package app.navroutes

import android.content.Intent
import com.airbnb.lottie.LottieDrawable
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.feature.FeatureFlag
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import app.account.AccountViewModel
import ui.components.Resource
import app.databinding.PlayerBindingBase

class SettingsCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = target as ProfilesViewModel

                val settingsScreen = vm.settingsScreen
                if (settingsScreen != SettingsScreen.NONE) {
                    vm._navigateToSettings.value = settingsScreen
                } else vm.profilesInteractor.navigationHolder.activity?.let {
                    val intent =
                        Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                    it.finish()
                }

                val featureFlagRepository = vm.featureFlagRepository
                val featureFlagAnalyticsSource = vm.featureFlagAnalyticsLoggingDataSource

                // Disabled flags are collected first and passed to clearFeatureFlags before any
                // flag is logged.
                val deletedKeys = FeatureFlag.entries.filter { flag ->
                    !featureFlagRepository.isFeatureEnabled(flag)
                }
                featureFlagAnalyticsSource.clearFeatureFlags(deletedKeys)

                FeatureFlag.entries.forEach { flag ->
                    val featureFlagEnabled = featureFlagRepository.isFeatureEnabled(flag)

                    // A flag is logged only if it is enabled and shouldLogFeatureFlag agrees;
                    // featureFlagLogged is then called so the source can record it.
                    if (featureFlagEnabled && featureFlagAnalyticsSource.shouldLogFeatureFlag(flag)) {
                        vm.userAccountManager.analytics()
                            .logFeatureFlag(flag.key)

                        featureFlagAnalyticsSource.featureFlagLogged(flag)
                    }


                }
            }
            1 -> {
                val vm = target as AccountViewModel
                val email = p1 as String
                vm.email = email
            }
            2 ->{
                val fragment = target as BreathingFragment
                fragment.soundPlayer.Z(fragment.soundPlayer.l0(), 0, false)
                fragment.soundPlayer.W(true)
                (fragment.getBinding() as PlayerBindingBase).loadingAnimation.repeatCount =
                    LottieDrawable.INFINITE
                (fragment.getBinding() as PlayerBindingBase).loadingAnimation.playAnimation()
                fragment.introBackgroundPlayer.W(true)
            }
            else -> {
                val fragment = target as SearchForTracksFragment

                val result = p1 as Resource<*>
                // Only Success is acted on; ContentError and Loading are ignored.
                when (result) {
                    is Resource.ContentError -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // data is expected as a Triple of stories, selected ids and an optional
                        // changed position; a null Triple does nothing.
                        with(result.data as Triple<*, *, *>?) {
                            if (this != null) {
                                fragment.adapter.apply {
                                    // Both lists are replaced before any notify call, so the
                                    // adapter redraws from the new data.
                                    this.stories = first as List<Story>
                                    this.selectedIds = second as List<String>
                                    // A null third element triggers a full refresh; otherwise only
                                    // the item at that Int index is rebound, so Triple(stories,
                                    // ids, 3) refreshes row 3 only.
                                    if (third == null) {
                                        notifyDataSetChanged()
                                    } else {
                                        notifyItemChanged(third as Int)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
