/*
 * Drives the onboarding screen where a child's name is entered. It binds the layout to
 * ChildNameViewModel, hosts several Compose widgets inside the view-based layout, and turns
 * one-shot LiveData events from both view models into navigation, keyboard, web page and snackbar
 * actions. The name field is built only after the shared OnboardingViewModel reports that child
 * data has loaded; that data fills ChildNameViewModel before the field reads it. Every keystroke
 * sets and saves the name, and a nameSavedEvent then moves the flow to the next destination.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.ChildData
import com.jalromex.sleepstories.data.model.ChildDetailsScreenConfig
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import components.BackButton
import components.ChildNameTextField
import components.ItsForMeButton
import databinding.FragmentChildNameBinding
import onboarding.ChildNameActions
import onboarding.ChildNameFragmentArgs
import onboarding.ChildNameFragmentDirections
import onboarding.ChildNameViewModel
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.SnackbarHelper
import state.Status
import util.KeyboardUtils
import util.Resource
import util.isValidName
import x1.l_2
import x1.r_2
import x1.s_2

/**
 * Layout inflation and binding setup come from BaseFragment, driven by getLayoutResId; appSession
 * is also used from there.
 */
class ChildNameFragment : BaseFragment<FragmentChildNameBinding>() {

    private val args: ChildNameFragmentArgs by navArgs()
    private val childNameViewModel: ChildNameViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the loaded child and any pending
     * state are shared with the other onboarding fragments; childNameViewModel belongs to this
     * fragment alone.
     */
    private val onboardingViewModel: OnboardingViewModel by sharedViewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_child_name
    override fun getScreenName(): String = "ChildNameFragment"

    /**
     * The logo animation and observers start before the Compose hosts are set up; the name field
     * is left out here and waits for childLoaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLogoAnimation()
        observeViewModel()
        setupComposables()
    }

    private fun setupComposables() {
        binding.viewModel = childNameViewModel
        binding.title = args.title
        binding.subtitle = args.subtitle
        binding.lifecycleOwner = viewLifecycleOwner

        binding.itsForMeView.apply {
            // Each ComposeView disposes its composition when the view tree's lifecycle is
            // destroyed, so it does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ItsForMeButton(
                    onClick = { childNameViewModel.skip() },
                    text = getString(R.string.its_for_me)
                )
            }
        }

        binding.actionsView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChildNameActions(
                    viewModel = childNameViewModel,
                    sharedViewModel = onboardingViewModel
                )
            }
        }

        binding.backView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BackButton(onClick = childNameViewModel::onBackPressed)
            }
        }
    }

    // Built only once the child data has been loaded, so the field starts with the stored name
    private fun setupNameField() {
        binding.nameField.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val name = childNameViewModel.childName()
                // onValueChange both stores and saves on every change, so each keystroke can
                // trigger a save and a later nameSavedEvent; input is capped at 25 characters and
                // checked with isValidName.
                ChildNameTextField(
                    value = name,
                    hint = getString(R.string.hint_first_name),
                    errorText = getString(R.string.error_name),
                    singleLine = true,
                    isValid = ::isValidName,
                    keyboardType = s_2.a.g(),
                    imeAction = r_2.a.d(),
                    capitalization = l_2.b.b(),
                    maxLength = 25,
                    onValueChange = {
                        childNameViewModel.setChildName(it)
                        childNameViewModel.saveName()
                    }
                )
            }
        }
    }

    /**
     * The drawable is cast, so the logo view must hold an AnimatedVectorDrawable or this throws a
     * ClassCastException.
     */
    private fun startLogoAnimation() {
        (binding.logoView.drawable as AnimatedVectorDrawable).start()
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // attached again when it is recreated.
        childNameViewModel.hideKeyboardEvent.observe(viewLifecycleOwner) { hideKeyboard(it) }
        childNameViewModel.nameSavedEvent.observe(viewLifecycleOwner, ::onNameSaved)
        childNameViewModel.mainRequested.observe(viewLifecycleOwner, ::onMainRequested)
        childNameViewModel.backRequested.observe(viewLifecycleOwner, ::onBackRequested)
        childNameViewModel.skipRequested.observe(viewLifecycleOwner, ::onSkipRequested)
        onboardingViewModel.detailsRequested.observe(viewLifecycleOwner, ::onDetailsRequested)
        childNameViewModel.termsRequested.observe(viewLifecycleOwner, ::openTermsConditions)
        childNameViewModel.privacyRequested.observe(viewLifecycleOwner, ::openPrivacyPolicy)
        onboardingViewModel.childLoaded.observe(viewLifecycleOwner, ::onChildLoaded)
        childNameViewModel.statusChanged.observe(viewLifecycleOwner, ::onStatusChanged)
    }

    private fun hideKeyboard(view: View) {
        KeyboardUtils.hide(view)
    }

    private fun onNameSaved(unit: Unit) {
        navigateToNext()
    }

    private fun onMainRequested(unit: Unit) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the current task before MainActivity starts, so Back
        // cannot return to onboarding.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun onBackRequested(unit: Unit) {
        navigateBack()
    }

    /**
     * The shared pending state is cleared before leaving, so the previous screen does not see a
     * half-entered child.
     */
    private fun onSkipRequested(unit: Unit) {
        onboardingViewModel.clearPending()
        navigateBack()
    }

    private fun onDetailsRequested(unit: Unit) {
        navigateToDetails()
    }

    private fun openTermsConditions(event: Void?) {
        startActivity(WebViewActivity.createIntent(requireActivity(), "https://www.bedtime.example/terms-conditions/?lp"))
    }

    private fun openPrivacyPolicy(event: Void?) {
        startActivity(WebViewActivity.createIntent(requireActivity(), "https://www.bedtime.example/privacy-policy/?lp"))
    }

    /**
     * The name field is set up for any resource state; only a Success with non-null data fills the
     * view model first, so on other states the field shows whatever childName already holds.
     */
    private fun onChildLoaded(resource: Resource<Pair<ChildDetailsScreenConfig, ChildData>>) {
        if (resource is Resource.Success) {
            resource.data?.let { data ->
                populateChildDetails(data.first, data.second.name)
            }
        }
        setupNameField()
    }

    private fun onStatusChanged(status: Status) {
        binding.status = status
        // binding.status drives the layout; only ERROR also raises the network snackbar.
        if (status == Status.ERROR) {
            showNetworkError()
        }
    }

    /**
     * User and child ids are set before the name and details load, so loadDetails and later saves
     * act on the right child.
     */
    private fun populateChildDetails(childDetails: ChildDetailsScreenConfig, name: String?) {
        childNameViewModel.setUserId(appSession.getUserId())
        childNameViewModel.setChildId(args.childId)
        // A null name is stored as an empty string for the text field, while loadDetails still
        // receives the original nullable value.
        childNameViewModel.setChildName(name ?: "")
        childNameViewModel.loadDetails(childDetails, name)
    }

    private fun navigateToDetails() {
        findNavController().navigate(ChildNameFragmentDirections.toDetails(args.childId))
    }

    private fun showNetworkError() {
        SnackbarHelper.showLong(context, getString(R.string.network_error), -1)
    }

    private fun navigateToNext() {
        findNavController().navigate(ChildNameFragmentDirections.toNext())
    }

    /**
     * This goes through the activity's back handling rather than the nav controller, and does
     * nothing if the fragment is detached.
     */
    private fun navigateBack() {
        activity?.onBackPressed()
    }
}
