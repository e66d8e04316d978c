/*
 * Builds the main settings list and turns each view model event into a move to another screen,
 * another activity or a share sheet. On view creation it reads the requested sub screen from its
 * arguments once and fills the view model's rows. It then either opens that sub screen at once or,
 * for a deeplink, holds it behind the parental gate. Each row's click goes to a view model method,
 * and the view model's events are observed here. onResume reloads reminder and play schedule state
 * each time the screen returns.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics2.logActionWithDefaults
import app.settings.LoadPlayScheduleContinuation
import app.settings.SettingsRowData
import app.settings.SettingsViewModel
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {
    /**
     * The sub screen this fragment was opened with. It keeps its value after the arguments are
     * cleared, and navigateToIconSelection reads it.
     */
    var screen: SettingsScreen? = null

        private set

    private val viewModel by viewModel<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Clearing the bundle after reading it means a later view creation, such as a return from
        // the back stack, skips this block, so the request is taken only once.
        arguments?.takeIf { it.isEmpty.not() }?.let {
            screen = SettingsFragmentArgs.fromBundle(it).subScreen
            viewModel.screen = screen
            it.clear()
        }

        // signOutEvent and logoutEvent both end in logout. Every handler receives Unit except the
        // icon selection and referral handlers, which receive a String.
        viewModel.signOutEvent.observe(viewLifecycleOwner, Observer(this::logout))
        viewModel.appSettingsEvent.observe(viewLifecycleOwner, Observer(this::navigateToAppSettings))
        viewModel.subscriptionRequiredEvent.observe(viewLifecycleOwner, Observer(this::navigateToUpgradeScreen))
        viewModel.accountSettingsEvent.observe(viewLifecycleOwner, Observer(this::navigateToAccountSettings))
        viewModel.logoutEvent.observe(viewLifecycleOwner, Observer(this::logout))
        viewModel.bedtimeReminderEvent.observe(viewLifecycleOwner, Observer(this::navigateToBedtimeReminders))
        viewModel.manageSubscriptionEvent.observe(viewLifecycleOwner, Observer(this::onSettingsClicked))
        viewModel.selectIconEvent.observe(viewLifecycleOwner, Observer(this::navigateToIconSelection))
        viewModel.showDialogEvent.observe(viewLifecycleOwner, Observer(this::navigateToPlaySchedule))
        viewModel.termsEvent.observe(viewLifecycleOwner, Observer(this::navigateToTerms))
        viewModel.helpEvent.observe(viewLifecycleOwner, Observer(this::navigateToHelpCenter))
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer(this::refresh))
        viewModel.referralCodeEvent.observe(viewLifecycleOwner, Observer(this::shareReferralCode))

        // Rebuilt on every view creation. Terms is appended last, then play schedule is inserted
        // at index 4, right after bedtime reminders, on every platform but Amazon. That gives 8
        // rows (account, subscription, app settings, reminders, play schedule, share, help, terms)
        // and 7 on Amazon.
        viewModel.settingsRows.value =
            arrayListOf(
                SettingsRowData(
                    iconId = R.drawable.ic_account_settings,
                    textResId = R.string.account_settings,
                    onClick = (viewModel::onAccountSettingsClicked)
                ),
                SettingsRowData(
                    iconId = R.drawable.ic_manage_subs,
                    textResId = R.string.manage_subscription,
                    onClick = (viewModel::onManageSubscriptionClicked)
                ),
                SettingsRowData(
                    iconId = R.drawable.ic_app_settings,
                    textResId = R.string.app_settings,
                    onClick = (viewModel::onAppSettingsClicked)
                ),
                SettingsRowData(
                    iconId = R.drawable.ic_bedtime_reminders,
                    textResId = R.string.bedtime_reminders,
                    isBedtimeReminder = true,
                    onClick = (viewModel::onBedtimeRemindersClicked)
                ),
                SettingsRowData(
                    iconId = R.drawable.ic_share_2,
                    textResId = R.string.tell_your_friends,
                    onClick = (viewModel::onReferFriendsClicked)
                ),
                SettingsRowData(
                    iconId = R.drawable.ic_help,
                    textResId = R.string.help,
                    onClick = (viewModel::onHelpClicked)
                ),
            ).apply {
                add(
                    SettingsRowData(
                        iconId = R.drawable.ic_terms,
                        textResId = R.string.terms_title,
                        onClick = (viewModel::onTermsClicked)
                    )
                )
                if (viewModel.platformConfig.type != PlatformTypeEnum.AMAZON) {
                    add(
                        4,
                        SettingsRowData(
                            iconId = R.drawable.ic_play_schedule,
                            textResId = R.string.play_schedule,
                            isBedtimeReminder = false,
                            isPlaySchedule = true,
                            onClick = (viewModel::onPlayScheduleClicked)
                        )
                    )
                }
            }

        // A requested sub screen opens right away, unless it came from a deeplink
        val pendingScreen = viewModel.screen
        if (pendingScreen != null) {
            viewModel.pendingScreenAction = { viewModel.navigateToScreen(pendingScreen) }
            // For a deeplink the action is stored rather than run, the parental gate is shown and
            // the CRM link is logged. Nothing in this method runs the stored action.
            if (pendingScreen.isDeeplink) {
                viewModel.showParentalGate.value = true
                viewModel.preferences.tracker()
                    .logActionWithDefaults(Origin.SettingsMenu, Action.CRM_LINK)
            } else {
                // Run once and cleared, so no stored action is left to fire later.
                viewModel.pendingScreenAction?.invoke()
                viewModel.pendingScreenAction = null
            }
        }
        // Cleared on both paths so the next view creation does not reopen the sub screen.
        viewModel.screen = null

        return ComposeView(requireContext()).apply {
            // Tied to the view lifecycle, so each rebuilt view gets a new composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
            )
            setContent {
                // Fully qualified because the imported data SettingsScreen enum has the same name.
                app.settings.SettingsScreen(viewModel)
            }
        }
    }

    /** Closes the settings screen through the activity's back handling. */
    private fun logout(unit: Unit) {
        // Dispatching back gives any registered back callback the first chance before the
        // activity's own back handling.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun navigateToAppSettings(unit: Unit) {
        startActivity(Intent(requireContext(), AppSettingsActivity::class.java), null)
        // Follows startActivity so the enter and exit animations apply to that transition.
        activity?.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /** The subscribe, restore and redeem screen, for an account without a valid subscription. */
    private fun navigateToUpgradeScreen(unit: Unit) {
        findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageSubscriptionSettingsFragment)
        )
    }

    private fun navigateToAccountSettings(unit: Unit) {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountSettingsFragment))
    }

    private fun navigateToBedtimeReminders(unit: Unit) {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_bedtimeReminderFragment))
    }

    /** The manage-subscription screen. */
    private fun onSettingsClicked(unit: Unit) {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageSubscriptionFragment))
    }

    private fun navigateToIconSelection(profileId: String) {
        val args = Bundle().apply {
            // These keys must match the argument names of the selectProfileIconFragment
            // destination. isDeeplink stays true for every selection made by an instance opened
            // for SELECT_ICON, because screen is never reset.
            putBoolean("isDeeplink", screen == SettingsScreen.SELECT_ICON)
            putString("profileId", profileId)
        }
        findNavController().navigate(R.id.action_settingsFragment_to_selectProfileIconFragment, args, null)
    }

    /**
     * Triggered by showDialogEvent rather than an event named for the play schedule.
     */
    private fun navigateToPlaySchedule(unit: Unit) {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_playScheduleFragment))
    }

    private fun navigateToTerms(unit: Unit) {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_termsSettingsFragment))
    }

    private fun navigateToHelpCenter(unit: Unit) {
        startActivity(Intent(requireContext(), HelpSettingsActivity::class.java), null)
        // Same transition handling as navigateToAppSettings.
        activity?.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /** The parental gate failed. */
    private fun refresh(unit: Unit) {
        ToastFactory2.showText(requireContext(), getString(R.string.parental_gate_failed_error), -1)
    }

    /** Shares the referral code through the system chooser. */
    private fun shareReferralCode(referralCode: String) {
        val context = requireContext()
        val title = context.getString(R.string.share_referral_short_title)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The referral code fills the body string's format argument. The short title serves as
            // both the subject and the chooser title.
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_referral_body, referralCode))
            putExtra(Intent.EXTRA_SUBJECT, title)
        }
        // createChooser shows the system picker every time instead of a remembered default app.
        startActivity(Intent.createChooser(intent, title), null)
    }

    override fun onResume() {
        super.onResume()
        // Always refresh the reminders
        viewModel.bedtimeReminder.value = viewModel.remindersManager.getReminder()
        // Always refresh play schedule
        viewModel.viewModelScope.launch {
            // Launched in the view model's scope, so it is not cancelled when this fragment pauses
            // or its view is destroyed. A new load starts on every resume.
            LoadPlayScheduleContinuation(viewModel).invokeSuspend()
        }
    }
}
