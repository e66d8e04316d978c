/*
 * Shows and saves the privacy consent switches with a data-bound layout driven by
 * AccountPolicyViewModel. On view creation it observes the view model's state and events. It then
 * marks loading, refreshes the account cache and fetches the profile settings, whose result
 * arrives through RemoteSettingsListener. Back presses compare the four switches with the current
 * settings and save only on a change. Leaving happens through the handlers that take the sign-up
 * and navigation events, and the screen is reported to analytics on each resume.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import accountsettings.AccountPolicyViewModel
import accountsettings.PrivacyInfo
import app.navigation3.PrivacyLambda
import app.navigation3.SettingsLambda
import app.ui.actions3.ActionHandler
import library.nav.LibraryCallback
import tracking.trackScreen
import accountsettings.RemoteSettingsListener
import android.os.Bundle
import androidx.activity.addCallback
import android.view.View
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import app.databinding.ConsentSwitchesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacySettingsFragment : BaseFragment<ConsentSwitchesBinding>() {

    private val viewModel: AccountPolicyViewModel by viewModel()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen counts as a new view.
        viewModel.analytics.getScreenTracker().trackScreen(Origin.PrivacySettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.isSaving.observe(viewLifecycleOwner, ::handleOnIsSaving)
        viewModel.isLoading.observe(viewLifecycleOwner, ::handleOnIsLoading)
        viewModel.signUpEvent.observe(viewLifecycleOwner, ::handleOnSignUpEvent)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::handleErrorEvent)
        viewModel.settingsState.observe(viewLifecycleOwner, ::handleOnAccountViewState)
        viewModel.navigateEvent.observe(viewLifecycleOwner, ::handleNavigationEvent)
        viewModel.saveErrorEvent.observe(viewLifecycleOwner, ::handleSaveErrorEvent)

        // The layout's binding expressions read the view model through this variable.
        binding.viewModel = viewModel
        // Leaving saves a change of the switches first; the saved reply (signUpEvent) leaves then,
        // with the chosen settings now the current ones.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val chosen = with(binding) { PrivacyInfo(marketingSwitch.isChecked, analyticsSwitch.isChecked, partnerSwitch.isChecked, notificationSwitch.isChecked) }
            // A null currentSettings means nothing was fetched yet, so there is nothing to compare
            // and back simply leaves.
            if (viewModel.currentSettings == null || chosen == viewModel.currentSettings) {
                // The callback is disabled before re-dispatching; otherwise the dispatcher would
                // call this same callback again and back would never leave.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else viewModel.saveSettings(chosen)
        }

        with(viewModel) {
            // The loading indicator shows until the settings have been fetched.
            isLoading.postValue(true)
            // Only the US locale starts in the saving state.
            isSaving.postValue(localeRepository.isCurrentLocaleUS())
            accountCachingRepository.markCacheStaleAndReload()
            subscription = accountManager.fetchProfileSettings(policyRegulationManager, accountRepository, RemoteSettingsListener(this))
        }
    }

    // Saving and loading both show the loading indicator while true.
    private fun handleOnIsSaving(isSaving: Boolean) {
        SettingsLambda(1, this).invoke(isSaving)
    }

    private fun handleOnIsLoading(isLoading: Boolean) {
        SettingsLambda(1, this).invoke(isLoading)
    }

    // A completed sign-up leaves the screen.
    private fun handleOnSignUpEvent(signedUp: Unit) {
        LibraryCallback(2, this).invoke(signedUp)
    }

    private fun handleErrorEvent(errorEvent: Unit) {
        // Load errors and save errors go to the same handler, so the user sees the same response
        // for both.
        ActionHandler(3, this).invoke(errorEvent)
    }

    // The fetched settings set the switches.
    private fun handleOnAccountViewState(viewState: PrivacyInfo) {
        PrivacyLambda(1, this).invoke(viewState)
    }

    // The back icon posts navigateEvent.
    private fun handleNavigationEvent(navTarget: Unit) {
        // Handled the same way as a completed sign-up.
        LibraryCallback(2, this).invoke(navTarget)
    }

    private fun handleSaveErrorEvent(errorEvent: Unit) {
        ActionHandler(3, this).invoke(errorEvent)
    }

    override val logTag: String
        get() = "PrivacySettingsFragment"

    override val layoutId: Int
        get() = R.layout.privacy_settings_fragment
}
