package app.search

import app.ui.components.DuplicateAccountScreen
import android.content.ActivityNotFoundException
import app.account.nav.AuthScreen
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.search.SearchFragment
import email.EmailIntents
import main.MainActivityAction
import app.navigation3.MainViewState
import searchui.SearchContent
import shared.ActivityHandlerLambda
import shared.ActivityLambda
import toast.ToastFactory

/**
 * kind picks the target type: 0 needs a SearchFragment, any other value a MainActivity. A
 * mismatched target throws ClassCastException at the cast.
 */
class ScreenContentLambda(val kind: Int, val target: Any?) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Every cached slot below is compared against this value by identity.
        val empty = f1.q_2.a_2.a
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val composer = p1 as f1.q_2
                val changed = p2 as Int
                // Runs the content only when the composer asks for it
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.getSearchViewModel()
                    val filterViewModel = fragment.getSearchViewModel()
                    // Each callback is rebuilt only when l reports true for its owner or g
                    // returned the sentinel. Otherwise the instance from g is reused and handed on
                    // unchanged.
                    val filterChanged = composer.l(filterViewModel)
                    var filter = composer.g()
                    if (filterChanged || filter === empty) {
                        filter = filterViewModel::getFilteredData
                        composer.E(filter)
                    }
                    val clearViewModel = fragment.getSearchViewModel()
                    val clearChanged = composer.l(clearViewModel)
                    var clear = composer.g()
                    if (clearChanged || clear === empty) {
                        clear = clearViewModel::clearFilteredData
                        composer.E(clear)
                    }
                    val collectionClickChanged = composer.l(fragment)
                    var onCollectionClick = composer.g()
                    if (collectionClickChanged || onCollectionClick === empty) {
                        // ItemLambda kind 0 pushes the clicked collection into the view model's
                        // selectedCollection.
                        onCollectionClick = ItemLambda(0, fragment)
                        composer.E(onCollectionClick)
                    }
                    SearchContent.render(
                        viewModel,
                        filter as (String, String, Boolean) -> Unit,
                        clear as () -> Unit,
                        onCollectionClick as (Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.v()
                }
            }
            else -> {
                val mainActivity = target as MainActivity
                val composer = p1 as f1.q_2
                val changed = p2 as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val state = d6.b_2.c(mainActivity.getViewModel().stateFlow, composer)
                    if ((state.value as MainViewState).duplicateAccount != null) {
                        // Both branches call M, each with its own key, and share the single C
                        // below, so M and C stay paired whichever branch runs.
                        composer.M(646123379)
                        // state.value is read again here, so the null check above does not carry
                        // over and the fallback is needed for the type.
                        val duplicateAccount = (state.value as MainViewState).duplicateAccount ?: ""
                        val firstChanged = composer.l(mainActivity)
                        var firstAction = composer.g()
                        if (firstChanged || firstAction === empty) {
                            firstAction = ActivityLambda(2, mainActivity)
                            composer.E(firstAction)
                        }
                        val secondChanged = composer.l(mainActivity)
                        var secondAction = composer.g()
                        if (secondChanged || secondAction === empty) {
                            secondAction = ActivityHandlerLambda(1, mainActivity)
                            composer.E(secondAction)
                        }
                        val dismissChanged = composer.l(mainActivity)
                        var dismissAction = composer.g()
                        if (dismissChanged || dismissAction === empty) {
                            dismissAction = MainActivityAction(mainActivity)
                            composer.E(dismissAction)
                        }
                        DuplicateAccountScreen.DuplicateAccountContent(
                            null,
                            duplicateAccount,
                            firstAction as (Any?) -> Unit,
                            secondAction as (Any?) -> Unit,
                            dismissAction as () -> Unit,
                            composer,
                            0
                        )
                    } else {
                        composer.M(636684902)
                    }
                    composer.C()
                    // supportEmailAccount is checked before loginEmail, so at most one of the two
                    // side effects runs per pass.
                    if ((state.value as MainViewState).supportEmailAccount != null) {
                        val account = (state.value as MainViewState).supportEmailAccount
                        // Without an email app a toast is shown instead of a crash. The state is
                        // cleared below either way.
                        try {
                            val resources = mainActivity.resources
                            val body = resources.getString(R.string.duplicate_email_template, account)
                            val subject = mainActivity.resources.getString(R.string.email_subject_duplicate_account)
                            mainActivity.startActivity(EmailIntents.duplicateAccount(mainActivity.resources, subject, body))
                        } catch (e: ActivityNotFoundException) {
                            ToastFactory.showText(mainActivity, mainActivity.getString(R.string.email_client_not_found_error))
                        }
                        // Retries until a accepts the snapshot just read, taking a fresh copy each
                        // try. Both fields are nulled so neither branch of this check matches the
                        // written value.
                        val mutableState = mainActivity.getViewModel().mutableState
                        while (true) {
                            val current = mutableState.value
                            if (mutableState.a(current, (current as MainViewState).copy(loginEmail = null, supportEmailAccount = null))) break
                        }
                    } else if ((state.value as MainViewState).loginEmail != null) {
                        val email = (state.value as MainViewState).loginEmail
                        // Re-checked because this is a fresh read of state.value, not the value
                        // tested above.
                        if (email != null) {
                            val context = mainActivity.getRouter().activity
                            context.startActivity(
                                AuthActivity.buildIntent(
                                    context,
                                    AuthScreen.LOGIN,
                                    false,
                                    false,
                                    AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.HomeMenu),
                                    email
                                )
                            )
                            val mutableState = mainActivity.getViewModel().mutableState
                            while (true) {
                                val current = mutableState.value
                                if (mutableState.a(current, (current as MainViewState).copy(loginEmail = null, supportEmailAccount = null))) break
                            }
                        }
                    }
                } else {
                    composer.v()
                }
            }
        }
    }
}
