package com.jalromex.sleepstories.ui.settings.subsettings

import accountsettings.AccountPolicyViewModel
import accountsettings.RemoteSettingsListener
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import app.databinding.ConsentSwitchesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacySettingsFragment : BaseFragment<ConsentSwitchesBinding>() {

    private val viewModel: AccountPolicyViewModel by viewModel()

    override fun onResume() {
        super.onResume()

        // This is tracked in onResume, so every return to this screen counts as a screen view, not
        // only the first creation.
        viewModel.services.analyticsTracker.trackScreenView(Origin.PrivacySettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.isSaving.observe(viewLifecycleOwner, ::handleOnIsSaving)
        viewModel.isLoading.observe(viewLifecycleOwner, ::handleOnIsLoading)
        viewModel.signUpEvent.observe(viewLifecycleOwner, ::handleOnSignUpEvent)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::handleErrorEvent)
        viewModel.settingsState.observe(viewLifecycleOwner, ::handleOnAccountViewState)
        viewModel.navigateEvent.observe(viewLifecycleOwner, ::handleNavigationEvent)
        viewModel.saveErrorEvent.observe(viewLifecycleOwner, ::handleSaveErrorEvent)

        binding.viewModel = viewModel

        with(viewModel) {
            // The content and save button stay hidden until loading turns false.
            isLoading.postValue(true)
            // Only the US locale starts in the saving state, which keeps the save button disabled
            // with the progress bar shown.
            isSaving.postValue(localeProvider.isCurrentLocaleUS())
            profileCache.markCacheStaleAndReload()
            fetchDisposable = profileRepository.fetchProfileSettings(profileId, userId, RemoteSettingsListener(this))
        }
    }

    private fun handleOnIsSaving(isSaving: Boolean) {
        showProgressBar(isSaving)
        binding.saveSettingsButton.isEnabled = !isSaving
    }

    private fun handleOnIsLoading(isLoading: Boolean) {
        if (isLoading) {
            // INVISIBLE keeps the layout space, so the content does not shift when it becomes
            // visible.
            binding.privacyScrollView.setVisibility(View.INVISIBLE)
        } else {
            // onLoad runs each time loading ends, before the content is shown.
            viewModel.onLoad()
            binding.privacyScrollView.setVisibility(View.VISIBLE)
        }

        showProgressBar(isLoading)
        binding.saveSettingsButton.isVisible = !isLoading
    }

    private fun handleOnSignUpEvent(signedUp: Boolean) {
        // A successful sign-up leaves the screen. A failed one keeps the user here with a generic
        // error.
        if (signedUp) {
            onBackPressed()
        } else {
            showErrorMessage(R.string.error_message_title, R.string.generic_error_message)
        }
    }

    private fun handleErrorEvent(errorEvent: Unit) {
        showErrorMessage(R.string.error_message_title, R.string.generic_error_message)
    }

    private fun handleOnAccountViewState(viewState: AccountViewState) {
        binding.marketingPermissionsCheckBox.isVisible = viewState.isMarketingPermissionsVisible
    }

    private fun handleNavigationEvent(navTarget: NavTarget) {
        when (navTarget) {
            NavTarget.GO_BACK -> onBackPressed()
            NavTarget.SYSTEM_LIBRARY -> navigateToSystemLibrary()
        }
    }

    private fun handleSaveErrorEvent(errorEvent: Unit) {
        showErrorMessage(R.string.error_message_title, R.string.generic_error_message)
    }

    override val logTag: String
        get() = "PrivacySettingsFragment"

    override val layoutId: Int
        get() = R.layout.privacy_settings_fragment
}
