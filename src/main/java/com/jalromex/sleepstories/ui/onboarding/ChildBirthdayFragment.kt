/*
 * Onboarding step where the child's birthday is picked. The fragment-scoped ChildViewModel holds
 * the picker state, while the activity-scoped DetailsViewModel is shared with other steps.
 * Continue hands the shared model the current birthday, and its events drive navigation, errors
 * and the details shown here. The buttons and picker are Compose content hosted inside data-bound
 * views.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.FragmentChildBirthdayBinding
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.ChildData
import com.jalromex.sleepstories.data.model.ChildDetailsScreenConfig
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import util.Resource
import onboarding.ChildBirthdayContent
import onboarding.ChildBirthdayFragmentArgs
import onboarding.ChildBirthdayFragmentDirections
import onboarding.ChildViewModel
import onboarding.DetailsViewModel
import messages.MessageHelper
import components.AppButton
import components.BackButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChildBirthdayFragment : BaseFragment<FragmentChildBirthdayBinding>() {

    override val screenName: String = "ChildBirthdayFragment"

    override val layoutResId: Int
        get() = R.layout.fragment_child_birthday

    private val viewModel: ChildViewModel by viewModel()

    private val detailsViewModel: DetailsViewModel by activityViewModel()

    private val args: ChildBirthdayFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startIconAnimation()
        observeViewModels()
        setupComposables()
    }

    private fun setupComposables() {
        // Setting lifecycleOwner lets the layout's LiveData expressions update while the view is
        // alive.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Disposing with the view tree's lifecycle releases each composition when the fragment's
        // view is destroyed, even if the fragment itself stays on the back stack.
        binding.continueButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.continueButton.setContent {
            // The birthday is read at tap time, so the latest picker value is sent.
            AppButton(
                onClick = {
                    detailsViewModel.continueWith(viewModel.currentBirthday())
                },
                text = stringResource(R.string.continue_text),
                testTag = "buttonContinue",
            )
        }

        binding.birthdayPicker.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.birthdayPicker.setContent {
            ChildBirthdayContent(viewModel = viewModel)
        }

        binding.backButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.backButton.setContent {
            BackButton(
                onClick = viewModel::onBackPressed
            )
        }
    }

    private fun startIconAnimation() {
        // The cast throws if the layout's icon is not an animated vector drawable.
        val drawable = binding.animatedIcon.drawable as AnimatedVectorDrawable
        drawable.start()
    }

    private fun observeViewModels() {
        with(detailsViewModel) {
            // Observing with viewLifecycleOwner removes these observers along with the view, so
            // returning from the back stack does not add duplicates.
            nextEvent.observe(viewLifecycleOwner) { navigateNext() }
            // Only a successful result with non-null data is shown; every other state is ignored
            // here.
            detailsResource.observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Success -> resource.data?.run { showDetails(first, second) }
                    else -> Unit
                }
            }
            networkErrorEvent.observe(viewLifecycleOwner) { showNetworkError() }
            // The whole UI state is pushed into the binding so the layout can render it.
            uiState.observe(viewLifecycleOwner) { binding.uiState = it }
        }

        with(viewModel) {
            backEvent.observe(viewLifecycleOwner) { goBack() }
        }
    }

    private fun goBack() {
        // activity is null once the fragment is detached, and then nothing happens.
        activity?.onBackPressed()
    }

    private fun showDetails(config: ChildDetailsScreenConfig, data: ChildData) {
        viewModel.selectDetails(config, data)
    }

    private fun showNetworkError() {
        MessageHelper.showError(context, getString(R.string.network_error), -1)
    }

    private fun navigateNext() {
        // Forwards the data this screen was opened with, unchanged, to the next destination.
        val action = ChildBirthdayFragmentDirections.toNext(args.data)
        findNavController().navigate(action)
    }
}
