/*
 * Hosts the Compose interests screen in a fragment and turns the view model's LiveData events into
 * navigation, messages or finishing the activity. onCreateView passes the login state and
 * navigation arguments to the view model. It then registers observers and a back-press handler
 * tied to the view lifecycle, and returns a ComposeView that renders InterestsScreen with the same
 * view model. Each navigation action forwards navArgs.isOnboarding, so the next destination keeps
 * the same onboarding mode.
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
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.AddChildFlow
import interests.InterestsScreen
import messages.MessageHelper
import onboarding.InterestsFragmentArgs
import onboarding.InterestsFragmentProfilesDirections
import onboarding.InterestsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

class InterestsFragmentProfiles : Fragment() {

    private val navArgs: InterestsFragmentArgs by navArgs()
    private val viewModel: InterestsViewModel by viewModel()

    /**
     * Tying the callback to viewLifecycleOwner keeps it active only while the view is at least
     * started and removes it when the view is destroyed. While it is active, back presses are
     * consumed instead of popping this screen or closing the activity.
     */
    private fun registerBackPressHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // no-op: onboarding flow intercepts back navigation
        }
    }

    private fun observeViewModel() {
        // The emitted count becomes the format argument of max_interests_selected, so a value of 5
        // shows that message with 5 filled in.
        viewModel.maxInterests.observe(viewLifecycleOwner) { selectedInterestAmount ->
            showMaxInterestsMessage(selectedInterestAmount)
        }

        viewModel.profilesUpdated.observe(viewLifecycleOwner) {
            onProfilesUpdated()
        }

        viewModel.addChildRequested.observe(viewLifecycleOwner) {
            onAddChildRequested()
        }

        viewModel.addChildFlow.observe(viewLifecycleOwner) { flow ->
            onAddChildFlowEvent(flow)
        }

        viewModel.finishRequested.observe(viewLifecycleOwner) {
            onFinishRequested()
        }
    }

    private fun showMaxInterestsMessage(selectedInterestAmount: Int) {
        MessageHelper.showMessage(
            context,
            getString(R.string.max_interests_selected, selectedInterestAmount)
        )
    }

    private fun onProfilesUpdated() {
        openProfiles()
    }

    private fun onAddChildRequested() {
        openAddChild()
    }

    private fun onAddChildFlowEvent(flow: AddChildFlow) {
        handleAddChildFlow(flow)
    }

    private fun onFinishRequested() {
        activity?.finish()
    }

    private fun configureViewModel() {
        val application = requireActivity().application as BaseApplication
        viewModel.setLoggedIn(application.isLoggedIn())
        viewModel.initialize(
            isOnboarding = navArgs.isOnboarding,
            nextStored = navArgs.nextStored,
            isProfiles = navArgs.isProfiles
        )
    }

    private fun openProfiles() {
        val action =
            InterestsFragmentProfilesDirections.openProfiles(navArgs.isOnboarding)
        findNavController().navigate(action)
    }

    private fun openAddChild() {
        val action = InterestsFragmentProfilesDirections.openAddChild(navArgs.isOnboarding)
        findNavController().navigate(action)
    }

    /**
     * OPEN_PROFILES ends the whole activity rather than navigating; every other AddChildFlow value
     * goes to the add-child destination with false as its second argument.
     */
    private fun handleAddChildFlow(flow: AddChildFlow) {
        if (flow == AddChildFlow.OPEN_PROFILES) {
            activity?.finish()
        } else {
            val action = InterestsFragmentProfilesDirections
                .addChild(navArgs.isOnboarding, false)
            findNavController().navigate(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers and the back callback are bound to viewLifecycleOwner, so they are registered
        // here once per created view; the view model is configured before any observer is
        // attached.
        configureViewModel()
        observeViewModel()
        registerBackPressHandler()

        return ComposeView(requireContext()).apply {
            // Disposing with the view lifecycle matches the observers' scope, so the composition
            // is torn down when the fragment's view is destroyed, for example while the fragment
            // sits on the back stack, and not merely when the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                InterestsScreen(viewModel = viewModel)
            }
        }
    }
}
