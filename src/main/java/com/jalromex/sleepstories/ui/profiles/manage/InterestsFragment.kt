/*
 * Shows a Compose interests screen backed by InterestsViewModel and turns the view model's
 * LiveData signals into navigation, messages or finishing the host activity. onCreateView first
 * asks the view model to load interests using the type and isYoungFamilies navigation arguments.
 * It then subscribes to the view model's signals and blocks system back before building the view.
 * The observers and the back callback are tied to the view lifecycle, and onDestroyView tells the
 * view model the view is gone.
 */
package com.jalromex.sleepstories.ui.profiles.manage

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
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.profiles.AddChildFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import profiles.InterestsArgs
import profiles.InterestsViewModel
import screens.InterestsScreen
import messages.Messages

class InterestsFragment : Fragment() {

    private val interestsViewModelDelegate by navArgs<InterestsArgs>()
    val viewModel by viewModel<InterestsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loadProfileInterests()
        observeViewModel()
        registerBackCallback()
        return ComposeView(requireContext()).apply {
            val owner = viewLifecycleOwner
            // Disposes the composition when the view lifecycle is destroyed, matching the
            // observers below rather than the fragment's own longer lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner)
            )
            setContent {
                InterestsScreen(viewModel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onViewDestroyed()
    }

    private fun registerBackCallback() {
        // An enabled callback with an empty body consumes every back press while the view is
        // alive, so back neither pops this step nor closes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // no-op
        }
    }

    private fun observeViewModel() {
        viewModel.profileLimitReached.observe(viewLifecycleOwner) {
            // The emitted Int is both the plural quantity and the format argument: for 3, the
            // plural form for 3 is chosen with 3 inserted, and the result is appended after the
            // limit text.
            Messages.show(context, "${getString(R.string.profile_limit_reached)} ${resources.getQuantityString(R.plurals.profile_limit_positive_nav_button, it, it)}")
        }
        viewModel.navigateToNext.observe(viewLifecycleOwner) {
            navigateToNext()
        }
        viewModel.navigateToAddChild.observe(viewLifecycleOwner) {
            navigateToAddChild()
        }
        viewModel.addChildFlow.observe(viewLifecycleOwner) {
            navigateForFlow(it)
        }
        viewModel.closeScreen.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    private fun loadProfileInterests() {
        viewModel.loadInterests(
            type = interestsViewModelDelegate.type,
            isYoungFamilies = interestsViewModelDelegate.isYoungFamilies
        )
    }

    private fun navigateToNext() {
        findNavController().navigate(ProfileDirections.toNext())
    }

    private fun navigateToAddChild() {
        findNavController().navigate(
            ProfileDirections.toAddChild()
        )
    }

    private fun navigateForFlow(addChildFlow: AddChildFlow) {
        // OPEN_PROFILES ends the hosting activity, and any other flow value opens the add-child
        // step in non-editing mode.
        when (addChildFlow) {
            AddChildFlow.OPEN_PROFILES -> {
                activity?.finish()
            }

            else -> {
                findNavController().navigate(
                    ProfileDirections.toAddChildStep(
                        isEditing = false,
                    )
                )
            }
        }
    }
}
