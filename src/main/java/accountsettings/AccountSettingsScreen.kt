/*
 * Renders the account settings screen and turns one-shot flags in the view model's shared state
 * into navigation. The screen collects that state, builds the row list from it and hands both to
 * AccountSettingsContent, which draws the header, the rows and the logout button. When the view
 * model sets a navigation or sign-out flag, a launched effect runs the matching navigation
 * callback and then reports back to the view model so it can clear the flag.
 */
package accountsettings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalromex.sleepstories.R
import components.BottomActionButton
import components.BottomOverlay
import components.LoadingIndicator
import components.TaggedTextButton
import modifiers.gradientBackground
import org.koin.androidx.compose.koinViewModel
import app.ui.compose.AppTypography
import theme.PrimaryTextColor

@Composable
fun AccountSettingsScreen(
    viewModel: AccountSettingsViewModel = koinViewModel(),
    showManageDevices: () -> Unit,
    showPrivacySettings: () -> Unit,
    showEditAccount: () -> Unit,
    showSignUpScreen: () -> Unit,
    showIntro: () -> Unit,
    onBackPressed: () -> Unit
) {
    val uiState = viewModel.sharedState.collectAsStateWithLifecycle()
    // The list is rebuilt on every recomposition, so hiding a row only takes a change to
    // hideManageDevices or hideManageAccountSettings. A hidden row stays in the list as null
    // rather than being removed. The privacy row calls its navigation callback directly. The other
    // two rows go through the view model, which decides where to navigate by setting a flag.
    val settingItems = arrayListOf(
        SubSettingsRowData(
            R.string.privacy_settings,
            showPrivacySettings
        ),
        if (!uiState.value.hideManageDevices) SubSettingsRowData(
            R.string.manage_devices,
            viewModel::manageDevicesClicked
        ) else null,
        if (!uiState.value.hideManageAccountSettings) SubSettingsRowData(
            R.string.manage_account_settings,
            viewModel::manageAccountClicked,
        ) else null,
    )

    AccountSettingsContent(
        uiState.value,
        settingItems,
        onBackPressed,
        viewModel::performSignOut
    )

    // Only the first true flag in this order is handled, and sign-out takes priority.
    // LaunchedEffect(Unit) runs once while its branch stays in composition. When the view model
    // clears the flag, the branch leaves composition, so the same flag set again later fires a
    // fresh effect.
    when {
        uiState.value.triggerSignOut -> {
            LaunchedEffect(Unit) {
                showIntro()
                viewModel.onSignOutHandled()
            }
        }
        uiState.value.showEditAccount -> {
            LaunchedEffect(Unit) {
                showEditAccount()
                viewModel.onEditAccountShown()
            }
        }
        uiState.value.showSignUpScreen -> {
            LaunchedEffect(Unit) {
                showSignUpScreen()
                viewModel.onSignUpScreenShown()
            }
        }
        uiState.value.showManageDevices -> {
            LaunchedEffect(Unit) {
                showManageDevices()
                viewModel.onManageDevicesShown()
            }
        }
    }
}

@Composable
fun AccountSettingsContent(
    uiState: AccountSettingsViewData,
    settingItems: ArrayList<SubSettingsRowData?>,
    onBackPressed: () -> Unit,
    performSignOut: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .gradientBackground()
    ) {
        // While loading, only the centred indicator is drawn, so neither the rows nor the logout
        // button can be tapped.
        if (uiState.isLoading) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            Column {
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 44.dp, end = 20.dp, bottom = 20.dp)
                        .height(57.dp)
                        .fillMaxWidth()
                ) {
                    BottomActionButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        onClick = { onBackPressed() }
                    )
                    Text(
                        text = stringResource(R.string.account_settings),
                        modifier = Modifier
                            .testTag("title")
                            .fillMaxWidth()
                            .padding(start = 0.dp, end = 20.dp, bottom = 3.dp)
                            .align(Alignment.Center),
                        color = PrimaryTextColor,
                        textAlign = TextAlign.Center,
                        style = AppTypography.header
                    )
                }
                Spacer(modifier = Modifier.padding(end = 50.dp))
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(top = 6.dp, bottom = 64.dp)
                ) {
                    // Null entries still take up an item slot but draw nothing, which is how
                    // hidden rows disappear.
                    items(settingItems) { settingData ->
                        settingData?.let {
                            SettingsItem(data = it)
                        }
                    }
                }
            }
            // Children of a Box are drawn in order, so the overlay covers the bottom of the list.
            // The logout button is drawn after it and sits on top, 76dp above the bottom edge. The
            // list's 64dp bottom padding lets its last rows scroll up from the edge.
            BottomOverlay(modifier = Modifier.align(Alignment.BottomCenter))
            if (uiState.showLogoutButton) {
                TaggedTextButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 76.dp),
                    onClick = performSignOut,
                    text = stringResource(R.string.log_out),
                    testTag = "buttonLogout"
                )
            }
        }
    }
}
