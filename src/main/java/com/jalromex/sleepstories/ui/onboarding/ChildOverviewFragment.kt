/*
 * Shows the list of children for the onboarding flow or for later management, built as Compose
 * content hosted inside a data-bound layout. Clicks in the Compose views go to two view models,
 * and the fragment observes events from them, turning each into a navigation action, a snackbar or
 * finishing the activity. The navigation argument isOnboarding is read throughout: it controls
 * back handling, the add button's style and the first argument passed to the child details screen.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import children.ChildOverviewFragmentArgs
import children.ChildOverviewFragmentDirections
import children.ChildOverviewHeader
import children.ChildrenViewModel
import children.DeleteChildDialog
import children.OverviewViewModel
import com.jalromex.sleepstories.data.model.ChildData
import com.jalromex.sleepstories.data.model.ChildDetailsScreenConfig
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.R
import components.ContinueButton
import components.LoadingContent
import components.SecondaryButton
import databinding.FragmentChildOverviewBinding
import events.Event
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ChildrenState
import util.SnackbarHelper

class ChildOverviewFragment : BaseFragment<FragmentChildOverviewBinding>() {

    /**
     * isOnboarding is read on every use rather than cached, so every branch below sees the value
     * this fragment was opened with.
     */
    private val args by navArgs<ChildOverviewFragmentArgs>()

    /**
     * Fragment-scoped, so its dialog and back state begin again each time this screen is created.
     */
    private val overviewViewModel: OverviewViewModel by viewModel()

    /**
     * Activity-scoped through Koin, so the same instance and its children list are shared with
     * other fragments of this activity.
     */
    private val childrenViewModel: ChildrenViewModel by activityViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_child_overview

    /**
     * The order matters: observers and binding variables are attached before the loading view is
     * composed, and every step reads binding, which is only valid from this callback on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startIconAnimation()
        observeViewModel()
        setupComposeViews()
        registerBackCallback()

        binding.loadingView.apply {
            // Disposing on the view tree lifecycle ties the composition to the fragment's view, so
            // it is released when the view is destroyed while the fragment stays on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The loading screen's own action uses the same path as a system back press
                // outside onboarding.
                LoadingContent {
                    overviewViewModel.onBackClicked()
                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
     * registered it always consumes the back press, so during onboarding back does nothing at all
     * instead of popping the screen.
     */
    private fun registerBackCallback() {
        // Custom back button press handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Do nothing if we are part of the onboarding flow and pushing back fom this screen
            if (!args.isOnboarding) {
                overviewViewModel.onBackClicked()
            }
        }
    }

    private fun setupComposeViews() {
        binding.viewModel = overviewViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Both flags are set as exact opposites, so the layout can bind visibility to either one
        // without negating it.
        binding.notOnboarding = !args.isOnboarding
        binding.onboarding = args.isOnboarding

        binding.headerView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChildOverviewHeader(
                    onboardingViewModel = overviewViewModel,
                    childrenViewModel = childrenViewModel,
                    isOnboarding = args.isOnboarding
                )
            }
        }

        binding.continueView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContinueButton(
                    onClick = {
                        childrenViewModel.onContinueClicked()
                    },
                    text = stringResource(R.string.continue_text),
                    testTag = "buttonContinue"
                )
            }
        }

        // Both branches call the same handler and apply the same limit. Only the button style
        // differs.
        binding.addChildView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                if (args.isOnboarding) {
                    SecondaryButton(
                        onClick = {
                            childrenViewModel.onAddChildClicked(isOnboarding = args.isOnboarding)
                        },
                        enabled = childrenViewModel.children.size < 5,
                        text = stringResource(R.string.add_another_child),
                        testTag = "buttonAddAnotherChild"
                    )
                } else {
                    ContinueButton(
                        onClick = {
                            childrenViewModel.onAddChildClicked(isOnboarding = args.isOnboarding)
                        },
                        enabled = childrenViewModel.children.size < 5,
                        text = stringResource(R.string.add_another_child),
                        testTag = "buttonAddAnotherChild"
                    )
                }
            }
        }

        binding.deleteDialogView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The message is built from childToDelete's current name during composition.
                // Confirm deletes whichever child childToDelete holds at the moment of the click.
                DeleteChildDialog(
                    showDialog = overviewViewModel.showDeleteDialog,
                    message = getString(
                        R.string.delete_child_are_you_sure,
                        overviewViewModel.childToDelete.value.name
                    ),
                    onDismiss = {
                    },
                    onConfirm = {
                        childrenViewModel.deleteChild(
                            child = overviewViewModel.childToDelete.value,
                            isOnboarding = args.isOnboarding
                        )
                    }
                )
            }
        }
    }

    private fun startIconAnimation() {
        // The cast assumes the layout gives animatedIcon an AnimatedVectorDrawable; any other
        // drawable throws ClassCastException here.
        val icon = binding.animatedIcon.drawable as AnimatedVectorDrawable
        icon.start()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and are attached again if it is recreated.
     */
    private fun observeViewModel() {
        childrenViewModel.navigateToSuccessEvent.observe(viewLifecycleOwner) {
            onNavigateToHome()
        }

        childrenViewModel.exitOnboardingEvent.observe(viewLifecycleOwner) {
            onExitRequested()
        }

        childrenViewModel.navigateToEditEvent.observe(viewLifecycleOwner) {
            onNavigateToEdit()
        }

        childrenViewModel.childSelectedEvent.observe(viewLifecycleOwner) {
            onChildSelected(it)
        }

        childrenViewModel.detailsConfigEvent.observe(viewLifecycleOwner) {
            onDetailsConfigEvent(it)
        }

        childrenViewModel.state.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }

        overviewViewModel.finishEvent.observe(viewLifecycleOwner) {
            onFinishRequested()
        }

        childrenViewModel.networkErrorEvent.observe(viewLifecycleOwner) {
            onNetworkErrorRequested()
        }
    }

    private fun onNavigateToHome() {
        navigateToSuccess()
    }

    private fun onExitRequested() {
        exitOnboarding()
    }

    private fun onNavigateToEdit() {
        navigateToEditChild()
    }

    private fun onChildSelected(childData: ChildData) {
        // The selected child is not passed on. Any selection opens the details screen in add mode.
        navigateToAddChild()
    }

    /**
     * Only a Success event with non-null data has an effect, and only the first element of the
     * pair is used. Every other event kind is ignored.
     */
    private fun onDetailsConfigEvent(event: Event<Pair<ChildDetailsScreenConfig, *>>) {
        if (event is Event.Success) {
            event.data?.let {
                updateDetailsConfig(it.first)
            }
        }
    }

    private fun onStateChanged(state: ChildrenState) {
        binding.state = state
    }

    private fun onFinishRequested() {
        // The view model is told about the finish before the activity is closed.
        childrenViewModel.onFinish()
        activity?.finish()
    }

    private fun onNetworkErrorRequested() {
        showNetworkError()
    }

    private fun updateDetailsConfig(config: ChildDetailsScreenConfig) {
        overviewViewModel.setDetailsConfig(config)
    }

    private fun navigateToEditChild() {
        // The edit and add actions share one destination and differ only in the last two flags:
        // false, true here versus true, false for add.
        val action = ChildOverviewFragmentDirections.actionToChildDetails(args.isOnboarding, false, true)
        findNavController().navigate(action)
    }

    private fun navigateToAddChild() {
        val action = ChildOverviewFragmentDirections.actionToChildDetails(args.isOnboarding, true, false)
        findNavController().navigate(action)
    }

    private fun navigateToSuccess() {
        val action = ChildOverviewFragmentDirections.actionToSuccess()
        findNavController().navigate(action)
    }

    private fun exitOnboarding() {
        val action = ChildOverviewFragmentDirections.actionExitOnboarding()
        // The activity is finished right after the navigation call, so the exit destination is
        // reached through navigation while this activity closes.
        findNavController().navigate(action)

        activity?.finish()
    }

    private fun showNetworkError() {
        SnackbarHelper.show(context, getString(R.string.network_error), -1)
    }

    override fun getFragmentTag(): String = "AddChildOverviewFragment"
}
