package com.jalromex.sleepstories.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics2.logActionWithDefaults
import app.settings.SettingsRowData
import app.settings.SettingsViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {
    var screen: SettingsScreen? = null

        private set

    private val viewModel by viewModel<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The arguments are consumed once. The bundle is cleared after reading, and the isEmpty
        // check then skips it, so a recreated view does not reopen the same sub screen.
        arguments?.takeIf { it.isEmpty.not() }?.let {
            screen = SettingsFragmentArgs.fromBundle(it).subScreen
            viewModel.screen = screen
            it.clear()
        }

        // Both signOutEvent and logoutEvent lead to logout.
        viewModel.signOutEvent.observe(viewLifecycleOwner, Observer(this::logout))
        viewModel.appSettingsEvent.observe(viewLifecycleOwner, Observer(this::navigateToAppSettings))
        viewModel.subscriptionRequiredEvent.observe(viewLifecycleOwner, Observer(this::navigateToUpgradeScreen))
        viewModel.accountSettingsEvent.observe(viewLifecycleOwner, Observer(this::navigateToAccountSettings))
        viewModel.logoutEvent.observe(viewLifecycleOwner, Observer(this::logout))
        viewModel.bedtimeReminderEvent.observe(viewLifecycleOwner, Observer(this::navigateToBedtimeReminders))
        viewModel.manageSubscriptionEvent.observe(viewLifecycleOwner, Observer(this::onSettingsClicked))
        viewModel.selectIconEvent.observe(viewLifecycleOwner, Observer(this::navigateToIconSelection))
        viewModel.showDialogEvent.observe(viewLifecycleOwner, Observer(this::navigateToDialog))
        viewModel.deleteAccountEvent.observe(viewLifecycleOwner, Observer(this::navigateToDeleteAccount))
        viewModel.helpEvent.observe(viewLifecycleOwner, Observer(this::navigateToHelpCenter))
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer(this::refresh))
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(this::showNavigationLoading))

        // The row list is rebuilt on every view creation and replaces the previous value.
        viewModel.rowItems.value =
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
                    switchVisible = true,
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
                // Terms is appended after the six base rows, so it is always last.
                add(
                    SettingsRowData(
                        iconId = R.drawable.ic_terms,
                        textResId = R.string.terms_title,
                        onClick = (viewModel::onTermsClicked)
                    )
                )
                // Play schedule goes in at index 4, between Bedtime reminders (3) and Tell your
                // friends. That gives 8 rows, or 7 on Amazon. Reordering the base rows shifts
                // where this row lands.
                if (viewModel.platformConfig.type != PlatformTypeEnum.AMAZON) {
                    add(
                        4,
                        SettingsRowData(
                            iconId = R.drawable.ic_play_schedule,
                            textResId = R.string.play_schedule,
                            switchVisible = false,
                            requirePremium = true,
                            onClick = (viewModel::onPlayScheduleClicked)
                        )
                    )
                }
            }

        // A requested sub screen opens right away, unless it came from a deeplink
        val pendingScreen = viewModel.screen
        // The navigation is stored as pendingScreenAction. For a deeplink it stays pending behind
        // the prompt and CRM_LINK is logged. Otherwise it runs at once and is cleared.
        if (pendingScreen != null) {
            viewModel.pendingScreenAction = { viewModel.navigateToScreen(pendingScreen) }
            if (pendingScreen.isDeeplink) {
                viewModel.deeplinkPromptVisible.value = true
                viewModel.analyticsProvider.analytics()
                    .logActionWithDefaults(Origin.Settings, Action.CRM_LINK)
            } else {
                viewModel.pendingScreenAction?.invoke()
                viewModel.pendingScreenAction = null
            }
        }
        // The request is cleared so the next view creation does not navigate again. The screen
        // property keeps the value.
        viewModel.screen = null

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
            )
            setContent {
                SettingsScaffold(
                    viewModel = viewModel,
                    onSettingsRowClick = viewModel::onRowClicked,
                    onShowDownloadOverWifiOnlyToggled = viewModel::onToggledWifiOnly,
                    onShowExplicitContentToggled = viewModel::toggleExplicitContentFiltering,
                    onBackClick = {
                        findNavController().navigateUp()
                    }
                )
            }
        }
    }

    /**
     * Reminder and play schedule are reloaded on every resume, which picks up changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        // Always refresh the reminders
        viewModel.reminder.value = viewModel.reminderRepository.getReminder()
        // Always refresh play schedule
        viewModel.viewModelScope.launch {
            viewModel.loadPlaySchedule()
        }
    }
}
