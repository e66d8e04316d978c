/*
 * Shows the onboarding profile step as a Compose screen and turns the view model's one-off events
 * into navigation, activity launches and a sync service start. onCreateView starts loading from
 * the navigation arguments, observes each event stream on the view lifecycle, then renders
 * ProfilesScreen from the same view model. isFirstRun is carried into every re-entry and decides
 * whether back presses are blocked.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import sync.SyncServiceIntent
import profiles.OnboardingDirections
import profiles.ProfilesArgs
import profiles.ProfilesScreen
import viewmodel.ProfilesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilesFragment : Fragment() {

    /**
     * Koin scopes this to the fragment, so it outlives view recreation while observers are
     * re-attached for each new view.
     */
    private val viewModel by viewModel<ProfilesViewModel>()

    private val args by navArgs<ProfilesArgs>()

    private fun registerBackCallback() {
        if (args.isFirstRun) {
            // On the first run, this callback takes every back press and does nothing, keeping the
            // user in onboarding while the view lives.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Do nothing.
            }
        }
    }

    private fun observeViewModel() {
        viewModel.backPressedEvents.observe(viewLifecycleOwner) {
            // Goes through the activity's back dispatcher, so on the first run the no-op callback
            // also absorbs this.
            activity?.onBackPressed()
        }
        viewModel.nextStepEvents.observe(viewLifecycleOwner) {
            findNavController().navigate(OnboardingDirections.nextStep())
        }
        viewModel.addChildEvents.observe(viewLifecycleOwner) { flow ->
            findNavController().navigate(OnboardingDirections.toProfiles(args.isFirstRun, flow = flow))
        }
        viewModel.namedChildEvents.observe(viewLifecycleOwner) { name ->
            findNavController().navigate(OnboardingDirections.toProfiles(args.isFirstRun, name = name))
        }
        viewModel.finishEvents.observe(viewLifecycleOwner) {
            findNavController().navigate(OnboardingDirections.finishOnboarding())
            // Ending the activity after navigating leaves no onboarding screen to return to.
            activity?.finish()
        }
        viewModel.settingsEvents.observe(viewLifecycleOwner) { screen ->
            val intent = SettingsActivity.newIntent(context, screen, false, args.fromSettings)
            activity?.startActivity(intent)
            activity?.finish()
        }
        viewModel.syncEvents.observe(viewLifecycleOwner) {
            val syncIntent = SyncServiceIntent.create(requireContext())
            requireActivity().startService(syncIntent)
        }
    }

    private fun loadProfiles() {
        viewModel.load(
            isFirstRun = args.isFirstRun,
            userId = args.userId,
            token = args.token
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loadProfiles()
        observeViewModel()
        registerBackCallback()
        return ComposeView(requireContext()).apply {
            // Tied to the view lifecycle, so the composition is disposed when the view is
            // destroyed, even if the fragment stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ProfilesScreen(viewModel = viewModel)
            }
        }
    }
}
