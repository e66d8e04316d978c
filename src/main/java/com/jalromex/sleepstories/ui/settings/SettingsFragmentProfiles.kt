/*
 * Shows a settings screen built in Compose from SettingsViewModel and turns the view model's event
 * streams into navigation. In-graph destinations go through the nav controller, while app
 * settings, help, profile editing, referrals and referral sign-up open separate activities.
 * Sharing the app starts a share intent instead. onCreateView reads the launch arguments and
 * queues the requested screen on the view model, subscribes to the events, asks the view model to
 * load settings, and only then builds the ComposeView. Observers and the composition are both tied
 * to the view lifecycle, and onDestroyView reports the view's end to the view model.
 */
package com.jalromex.sleepstories.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.signup.AccountScreenType
import com.jalromex.sleepstories.networking.restapi.content.ShareLinkLabels
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.referral.ReferralsActivity

import utils.shareBackgroundIntent

import settings.SettingsViewModel
import settings.SettingsProfilesScreen
import settings.SettingsFragmentProfilesArgs
import settings.SettingsFragmentProfilesDirections

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragmentProfiles : Fragment() {

    /**
     * Koin resolves this lazily on first access, scoped to this fragment, so every view this
     * fragment creates shares the same instance.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Holds the screen named in the launch arguments and is set only by restoreArguments; openUrl
     * reads it, so it stays null when no arguments were given.
     */
    var settingsScreen: SettingsScreen? = null

    private fun openSubscription() {
        findNavController().navigate(SettingsFragmentProfilesDirections.actionToSubscription())
    }

    private fun openPrivacy() {
        findNavController().navigate(SettingsFragmentProfilesDirections.actionToPrivacy())
    }

    private fun openUrl(url: String) {
        // The flag is true only when the launch arguments asked for SELECT_ICON; a null screen or
        // any other screen gives false.
        findNavController().navigate(
            SettingsFragmentProfilesDirections.actionToWebView(
                url, settingsScreen == SettingsScreen.SELECT_ICON
            )
        )
    }

    private fun shareReferral() {
        startActivityWithTransition(
            ReferralsActivity.createIntent(
                activity,
                Action.INVITE_BUTTON_TAPPED
            )
        )
    }

    private fun shareReferralAccount() {
        startActivityWithTransition(
            AuthActivity.createIntent(
                requireContext(),
                AccountAnalyticsParams(Action.SHARE_REFERRAL, Origin.SETTINGS_MENU), AccountScreenType.REFERRAL
            )
        )
    }

    private fun openNotifications() {
        findNavController().navigate(SettingsFragmentProfilesDirections.actionToNotifications())
    }



    /**
     * Each observer is bound to viewLifecycleOwner, so the subscriptions end with this view, and a
     * newly created view subscribes again through onCreateView.
     */
    private fun observeViewModel() {
        viewModel.closeEvents().observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
        viewModel.appSettingsEvents().observe(viewLifecycleOwner) {
            openAppSettings()
        }
        viewModel.privacyEvents().observe(viewLifecycleOwner) {
            openPrivacy()
        }

        viewModel.subscriptionEvents().observe(viewLifecycleOwner) {
            openSubscription()
        }
        viewModel.referralSignUpEvents().observe(viewLifecycleOwner) {
            shareReferralAccount()
        }
        viewModel.referralEvents().observe(viewLifecycleOwner) {
            shareReferral()
        }
        viewModel.editProfileEvents().observe(viewLifecycleOwner) {
            openEditProfile()
        }
        viewModel.accountSettingsEvents().observe(viewLifecycleOwner) {
            openAccountSettings()
        }
        viewModel.helpSettingsEvents().observe(viewLifecycleOwner) {
            openHelpSettings()
        }
        viewModel.urlEvents().observe(viewLifecycleOwner) {
            openUrl(it)
        }
        viewModel.shareAppEvents().observe(viewLifecycleOwner) {
            // The pair carries the share link first and its optional labels second.
            shareApp(it.first, it.second)
        }
        viewModel.notificationsEvents().observe(viewLifecycleOwner) {
            openNotifications()
        }
        viewModel.helpEvents().observe(viewLifecycleOwner) {
            openHelp()
        }
    }

    // Arguments are consumed once and then cleared
    private fun restoreArguments() {
        arguments?.let {
            settingsScreen = SettingsFragmentProfilesArgs.fromBundle(it).settingsScreen
            // This is queued before onCreateView calls loadSettings, so the view model already
            // knows the requested screen when loading starts.
            viewModel.queueSettingsScreen(settingsScreen)
            it.clear()
        }
    }

    private fun startActivityWithTransition(intent: Intent) {
        startActivity(intent)
        // This must come right after startActivity so the enter and exit animations apply to that
        // launch; it is skipped when the fragment has no activity.
        activity?.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * When the labels are null, both the subject and the main text go through as null, and only
     * the link is always supplied.
     */
    private fun shareApp(link: String, shareLinkLabels: ShareLinkLabels?) {
        val context = requireContext()
        startActivity(
            context.shareBackgroundIntent(
                shareLinkLabels?.subject,
                shareLinkLabels?.mainText,
                link
            )
        )
    }

    private fun openAccountSettings() {
        findNavController().navigate(SettingsFragmentProfilesDirections.actionToAccountSettings())
    }
    
    private fun openAppSettings() {
        startActivityWithTransition(Intent(requireContext(), AppSettingsActivity::class.java))
    }

    private fun openHelpSettings() {
        findNavController().navigate(SettingsFragmentProfilesDirections.actionToHelpSettings())
    }

    private fun openEditProfile() {
        // Unlike the other activity launches, this one gets the default animation, not the custom
        // transition.
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    private fun openHelp() {
        startActivityWithTransition(Intent(requireContext(), HelpSettingsActivity::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters here: arguments first, then observers, then loading, so events raised
        // while loading find their observers in place.
        restoreArguments()
        observeViewModel()
        viewModel.loadSettings()

        return ComposeView(requireContext()).apply {
            // Disposing the composition when the view lifecycle is destroyed keeps the UI in step
            // with the observers above.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                SettingsProfilesScreen(viewModel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after the view is torn down, so the view model hears of it only once the
        // observers have been removed.
        viewModel.onViewDestroyed()
    }

    companion object
}
