package nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.nav.AuthScreen
import app.home.ActiveActivityTracker
import com.jalromex.sleepstories.ui.intro.ActivityHolder as IntroActivityHolder
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfilesActivityHolder
import navigation.OnboardingFlowNavigator
import app.playlist.details.AuthNavigationLambda
import app.ui.theme.AppTheme
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.account.LoginNavigator
import org.koin.core.context.GlobalContext

/**
 * AuthActivity's screens: a NavHost with the auth routes (AuthNavigationLambda kind 1), starting at
 * the screen the intent names under "initialScreen". LoginNavigator gets the controller, so a
 * login asked for while AuthActivity shows navigates inside this host. The screens read their
 * other extras (email, flags) from the activity's intent.
 */
@Composable
fun AuthContent(activity: AuthActivity) {
    val navController = rememberNavController()
    val loginNavigator = remember { GlobalContext.get().get<LoginNavigator>() }
    loginNavigator.router = navController
    // The flow holders that AuthActivity.onDestroy releases again hold this activity while it shows.
    SideEffect {
        val koin = GlobalContext.get()
        loginNavigator.activity = activity
        koin.get<OnboardingFlowNavigator>().activity = activity
        koin.get<ProfilesActivityHolder>().activity = activity
        koin.get<ActiveActivityTracker>().activity = activity
        koin.get<IntroActivityHolder>().activity = activity
    }
    val initialScreen = activity.intent.getSerializableExtra("initialScreen") as AuthScreen? ?: AuthScreen.SIGNUP
    val startRoute = when (initialScreen) {
        AuthScreen.SIGNUP -> "SIGNUP"
        AuthScreen.LOGIN -> "LOGIN?email={email}"
        AuthScreen.FORGOT_PASSWORD -> "FORGOT_PASSWORD?email={email}"
        AuthScreen.SET_NEW_PASSWORD ->
            "SET_NEW_PASSWORD?username_param={username_param}&confirmation_Code={confirmation_Code}"
    }
    AppTheme {
        NavHost(navController = navController, startDestination = startRoute) {
            AuthNavigationLambda(1, activity).invoke(this)
        }
    }
}
