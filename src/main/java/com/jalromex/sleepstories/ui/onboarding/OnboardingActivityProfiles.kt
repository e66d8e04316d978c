/*
 * Picks the start screen of the profiles onboarding navigation graph from the step events of
 * ProfilesViewModel. onCreate switches the window to edge-to-edge, pauses automatic Iterable
 * in-app messages and subscribes to steps. It then passes the initial step from the intent to the
 * view model. Each step event inflates a fresh graph, sets its start destination and installs it
 * with a bundle built from the activity's navigation arguments.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.navigation.NavGraph
import base.BaseActivity
import base.getNavController
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import databinding.ActivityOnboardingBinding
import onboarding.AddChildArgs
import onboarding.InterestsArgs
import onboarding.OnboardingActivityArgs
import onboarding.ProfilesArgs
import onboarding.ProfilesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.navArgs

class OnboardingActivityProfiles : BaseActivity<ActivityOnboardingBinding>() {

    private val profilesViewModel: ProfilesViewModel by viewModel()
    private val navArgs: OnboardingActivityArgs by navArgs()

    /**
     * The graph is inflated anew on every read and is null when no NavController is found; in that
     * case observeSteps ignores the event.
     */
    private val navGraph: NavGraph?
        get() = getNavController()?.navInflater?.inflate(R.navigation.onboarding_navigation_profiles)

    private val settingsScreen: SettingsScreen
    get() {
        // Falls back to NONE when the intent has no extras, no "subScreen" entry, or a value that
        // is not a SettingsScreen.
        return ((intent.extras)?.getSerializable("subScreen") as? SettingsScreen) ?: SettingsScreen.NONE
    }

    private fun observeSteps() {
        profilesViewModel.stepEvents.observe(this) { step ->
            val graph = navGraph ?: return@observe
            // OVERVIEW_STEP reaches the else branch and leaves the current graph untouched.
            when (step) {
                OnboardingProfilesStep.QUESTIONNAIRE_STEP -> {
                    val args = InterestsArgs(navArgs.isOnboarding)
                    graph.setStartDestination(R.id.interestFragmentProfiles)
                    // setGraph replaces the whole graph, so the back stack restarts at the chosen
                    // destination with these arguments.
                    getNavController()?.setGraph(graph, args.toBundle())

                }
                OnboardingProfilesStep.ADD_CHILD_STEP -> {
                    val args = AddChildArgs(navArgs.isOnboarding, addChildFlow = navArgs.addChildFlow)
                    graph.setStartDestination(R.id.childProfileFragment)
                    getNavController()?.setGraph(graph, args.toBundle())

                }
                OnboardingProfilesStep.SELECT_PROFILES -> {
                    val args = ProfilesArgs(navArgs.isOnboarding, navArgs.editMode, navArgs.selectMode, settingsScreen)
                    graph.setStartDestination(R.id.profilesFragment)
                    getNavController()?.setGraph(graph, args.toBundle())

                }
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        IterableApi.getInstance().inAppManager.setAutoDisplayPaused(true)

        // The observer is attached before the view model receives the initial step, and the same
        // step is passed to both setInitialStep and initialize.
        observeSteps()
        profilesViewModel.setInitialStep(navArgs.initialStep)
        val app = application as BaseApplication
        profilesViewModel.initialize(app.isLoggedIn(), navArgs.initialStep)
    }

    override val layoutId: Int get() = R.layout.activity_onboarding

    override val logTag: String get() = "OnboardingActivityProfiles"

    companion object {
        fun createIntent(
            context: Context?,
            isOnboarding: Boolean,
            initialStep: OnboardingProfilesStep
        ): Intent {
            return Intent(context, OnboardingActivityProfiles::class.java).apply {
                // These keys match the OnboardingActivityArgs properties read as
                // navArgs.isOnboarding and navArgs.initialStep; the enum is stored as a
                // Serializable extra.
                putExtra("isOnboarding", isOnboarding)
                putExtra("initialStep", initialStep)
            }
        }
    }
}
