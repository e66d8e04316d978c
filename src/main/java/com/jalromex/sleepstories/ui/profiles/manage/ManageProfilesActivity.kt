/*
 * Hosts the profile management navigation graph and picks its start destination from a step value
 * held by StepViewModel. onCreate sets up edge-to-edge layout and pauses automatic Iterable in-app
 * messages. It then subscribes to the step and starts the view model with the initial step from
 * profileViewModel. Each emitted step inflates the graph again, sets the matching start
 * destination and installs the graph with that step's arguments.
 */
package com.jalromex.sleepstories.ui.profiles.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.navigation.NavGraph
import androidx.navigation.navArgs
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import base.navController
import databinding.ManageProfilesBinding
import profiles.ChildProfileArgs
import profiles.InterestsArgs
import profiles.ProfileViewModel
import profiles.StepViewModel
import select.SelectProfilesArgs

class ManageProfilesActivity : BaseActivity<ManageProfilesBinding>() {

    private val stepViewModel by viewModel<StepViewModel>()
    private val profileViewModel by navArgs<ProfileViewModel>()

    /**
     * Inflates a new graph on every read and yields null when there is no navController, in which
     * case step changes are ignored.
     */
    private val navGraph: NavGraph?
        get() = navController?.navInflater?.inflate(NAV_GRAPH_ID)

    override val layoutId = R.layout.manage_profiles
    override val logTag = "ManageProfilesActivity"

    private val settingsScreen: SettingsScreen
        get() = intent.extras?.getSerializable(SETTINGS_SCREEN_KEY) as? SettingsScreen ?: SettingsScreen.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, with FLAG_LAYOUT_NO_LIMITS explicitly cleared.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        IterableApi.getInstance().inAppManager.setAutoDisplayPaused(true)
        observeSteps()
        stepViewModel.start(profileViewModel.initialStep)
    }

    private fun observeSteps() {
        stepViewModel.currentStep.observe(this) {
            val graph = navGraph ?: return@observe
            when (it) {
                ManageProfilesStep.INTERESTS_STEP -> {
                    val args = InterestsArgs().toBundle()
                    graph.setStartDestination(R.id.interestsStep)
                    // setGraph replaces the current graph and its back stack, so each step change
                    // restarts navigation at that step.
                    navController?.setGraph(graph, args)
                }
                ManageProfilesStep.ADD_CHILD_STEP -> {
                    val args = ChildProfileArgs().toBundle()
                    graph.setStartDestination(R.id.addChildStep)
                    navController?.setGraph(graph, args)
                }
                ManageProfilesStep.SELECT_PROFILES -> {
                    // Only this step forwards activity data, namely the onboarding and edit flags
                    // plus the settings sub-screen. The other steps get default arguments.
                    val args = SelectProfilesArgs(
                        profileViewModel.isOnboarding,
                        profileViewModel.isEditMode,
                        settingsScreen
                    ).toBundle()
                    graph.setStartDestination(R.id.selectProfilesStep)
                    navController?.setGraph(graph, args)
                }
            }
        }
    }

    companion object {
        private val NAV_GRAPH_ID = R.navigation.manage_profiles_navigation
        private const val INITIAL_STEP_KEY = "initialStep"
        const val SETTINGS_SCREEN_KEY = "subScreen"

        /**
         * Stores the step under INITIAL_STEP_KEY. The context may be null and is passed straight
         * to the Intent constructor.
         */
        fun createIntent(context: Context?, initialStep: ManageProfilesStep): Intent {
            return Intent(context, ManageProfilesActivity::class.java).apply {
                putExtra(INITIAL_STEP_KEY, initialStep)
            }
        }
    }
}
