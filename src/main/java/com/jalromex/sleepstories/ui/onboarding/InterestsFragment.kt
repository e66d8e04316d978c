/*
 * Runs the onboarding interests step as a Compose screen drawing InterestsContent from a
 * Koin-provided InterestsViewModel. When the view is created, the subscription state and the three
 * origin flags from the navigation arguments go into the view model first. Its one-shot events are
 * then observed, and each is turned into a navigation action or into finishing the host activity.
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
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.profiles.AddChildFlow
import util.ToastUtils
import onboarding.InterestsArgs
import onboarding.InterestsDirections
import onboarding.InterestsViewModel
import interests.InterestsContent
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestsFragment : Fragment() {

    private val navArgs by navArgs<InterestsArgs>()

    val viewModel: InterestsViewModel by viewModel()

    private fun setupBackPressHandler() {
        // Consumes back presses so they do nothing on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
    }

    private fun observeViewModel() {
        // maxNumber both chooses the plural form and fills in the count, so a limit of 1 and a
        // limit of 3 can give differently worded toasts after the fixed message.
        viewModel.maxSelectedEvent.observe(viewLifecycleOwner) { maxNumber ->
            ToastUtils.showToast(
                context,
                getString(R.string.max_interests_selected) + " " + resources.getQuantityString(R.plurals.topics, maxNumber, maxNumber)
            )
        }
        viewModel.nextEvent.observe(viewLifecycleOwner) { navigateToNext() }

        viewModel.skipEvent.observe(viewLifecycleOwner) { navigateToSkip() }

        viewModel.addChildFlowEvent.observe(viewLifecycleOwner) { handleAddChildFlow(it) }

        viewModel.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
    }

    /**
     * Runs first in onCreateView, so the view model already holds the subscription state and
     * origin flags when the observers and composable start reading from it.
     */
    private fun setupArgsAndData() {
        val app = (requireActivity().application as BaseApplication)
        viewModel.setAccountSubscriptionValid(app.hasActiveSubscription())
        viewModel.initArgs(
            navArgs.fromSignUp,
            navArgs.fromWake,
            navArgs.fromAddChild
        )
    }

    /**
     * Only fromSignUp is forwarded to the next, skip and add-child destinations; fromWake and
     * fromAddChild stay with the view model.
     */
    private fun navigateToNext() {
        findNavController().navigate(
            InterestsDirections.toNext(
                navArgs.fromSignUp,
            )
        )
    }

    private fun navigateToSkip() {
        findNavController().navigate(
            InterestsDirections.toSkip(
                navArgs.fromSignUp,
            )
        )
    }

    /**
     * OPEN_PROFILES ends the activity outright, while every other AddChildFlow value opens
     * add-child with its back button hidden.
     */
    private fun handleAddChildFlow(flow: AddChildFlow) {
        if (flow == AddChildFlow.OPEN_PROFILES) {
            activity?.finish()
        } else {
            findNavController().navigate(
                InterestsDirections.toAddChild(
                    navArgs.fromSignUp,
                    showBackButton = false,
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupArgsAndData()
        observeViewModel()
        setupBackPressHandler()
        // The composition is disposed with the view lifecycle, so it lasts exactly as long as the
        // observers registered above.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                InterestsContent(viewModel)
            }
        }
    }
}
