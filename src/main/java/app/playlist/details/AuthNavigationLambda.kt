/*
 * Serves as a single callable for two unrelated actions chosen by kind. With kind 1 it adds four
 * authentication destinations to a navigation graph, and each draws content built around the
 * AuthActivity target. With any other kind it forwards an error to a SelectLikesViewModel. The
 * types of target and of the invoke argument depend on kind, so whoever creates the object must
 * pair them correctly. Every path returns Unit.
 */
package app.playlist.details

import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.account.nav.ConfirmationContent
import app.account.nav.EmailScreenContent
import app.account.nav.OnboardingEmailContent
import app.account.nav.SignUpScreenContent
import app.profiles.ErrorMessage
import com.jalromex.sleepstories.ui.account.AuthActivity
import app.location.SelectLikesViewModel

// Shared function object; kind selects which action runs on target.
class AuthNavigationLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * kind 1 registers auth routes on a NavGraphBuilder. Any other kind shows a general error from
     * a Throwable. A value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val activity = target as AuthActivity
                val builder = value as NavGraphBuilder
                // The sign-up route takes no arguments. Each destination passes its composable
                // scope, its back stack entry and the current composer to a content object built
                // around the same activity.
                builder.composable("SIGNUP") {
                    SignUpScreenContent(activity).invoke(this, it, currentComposer, 0)
                }
                // The email argument is an optional query argument: navigating to plain
                // FORGOT_PASSWORD leaves email null, while FORGOT_PASSWORD?email=x gives x.
                builder.composable(
                    "FORGOT_PASSWORD?email={email}",
                    arguments = listOf(
                        navArgument("email") {
                            // The null default is accepted only because nullable is true.
                            nullable = true
                            defaultValue = null
                            type = NavType.StringType
                        }
                    )
                ) {
                    EmailScreenContent(activity).invoke(this, it, currentComposer, 0)
                }
                builder.composable(
                    "LOGIN?email={email}",
                    arguments = listOf(
                        navArgument("email") {
                            nullable = true
                            defaultValue = null
                            type = NavType.StringType
                        }
                    )
                ) {
                    OnboardingEmailContent(activity).invoke(this, it, currentComposer, 0)
                }
                // Both query names must match the route text exactly, including the capital C in
                // confirmation_Code. Either one may be left out, and it then reads as null.
                builder.composable(
                    "SET_NEW_PASSWORD?username_param={username_param}&confirmation_Code={confirmation_Code}",
                    arguments = listOf(
                        navArgument("username_param") {
                            nullable = true
                            defaultValue = null
                            type = NavType.StringType
                        },
                        navArgument("confirmation_Code") {
                            nullable = true
                            defaultValue = null
                            type = NavType.StringType
                        }
                    )
                ) {
                    ConfirmationContent(activity).invoke(this, it, currentComposer, 0)
                }
            }
            else -> {
                val viewModel = target as SelectLikesViewModel
                // Kind 0 and every kind from 2 up land here. A null value fails the non-null
                // assertion below with a NullPointerException.
                val error = value as Throwable?
                viewModel.showError(ErrorMessage.GENERAL_ERROR, error!!)
            }
        }
        return Unit
    }
}
