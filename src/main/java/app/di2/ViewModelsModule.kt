package app.di2

import app.home.ActiveActivityTracker
import app.introflow.IntroActivityHolderFactory
import app.login.LoginNavigatorFactory
import navigation.OnboardingFlowNavigator
import app.navroutes.NavigationHolder
import app.onboarding.OnboardingFlowNavigatorFactory
import app.routes.NavigationHolderFactory
import app.subscribe.ActivityReference
import com.jalromex.sleepstories.ui.account.LoginNavigator
import com.jalromex.sleepstories.ui.intro.ActivityHolder as IntroActivityHolder
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfilesActivityHolder
import org.koin.core.module.Module
import app.player.AppLogger
import org.koin.android.ext.koin.androidContext

/**
 * Every definition here is a single, so each type is built once and shared across the graph.
 */
class ViewModelsModule : (Module) -> Unit {
    override operator fun invoke(registry: Module) {
        registry.single<LoginNavigator>(definition = LoginNavigatorFactory(1))
        registry.single<OnboardingFlowNavigator>(definition = OnboardingFlowNavigatorFactory(1))
        // The intro and profiles ActivityHolder types are distinct classes, so their two singles
        // never collide.
        registry.single<ProfilesActivityHolder>(definition = ProfilesViewModelFactory())
        registry.single<ActiveActivityTracker>(definition = DefaultInstanceFactory())
        registry.single<ActivityReference>(definition = ActivityReferenceDefinition())
        registry.single<IntroActivityHolder>(definition = IntroActivityHolderFactory(1))
        registry.single<NavigationHolder>(definition = NavigationHolderFactory(1))
        registry.single<AppLogger> { AppLogger(androidContext()) }
    }
}
