package com.jalromex.sleepstories.ui.content

import androidx.compose.runtime.Composable
import app.databinding.ContentBinding
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.model.profiles.Profile
import org.koin.core.context.GlobalContext

/** Premium is the account's: a profile of an account with a valid subscription is premium. */
val Profile.isPremium: Boolean
    get() = GlobalContext.get().get<AccountManager>().isAccountSubscriptionValid

/**
 * fragment_content_filter holds only the ContentView and no tab row: the tab is shown by the
 * enclosing ContentFragment's tabs, so a page has nothing to select.
 */
@Suppress("UNUSED_PARAMETER")
fun ContentBinding.selectTab(tab: Int) {
}

/** The content screen's compose container: it shows nothing of its own. */
@Composable
fun ComposeTestMessage() {
}
