/*
 * Registers six singletons on the Koin module it is given: the shared FlowDependencies, three
 * navigators built around it, an ActivityLauncher and an ActivityHolder. Each navigator's
 * definition asks Koin for FlowDependencies and wraps that one instance in its action handlers, so
 * all handlers of every navigator act on the same object. FlowDependencies in turn reaches the
 * navigators only through Lazy values, which resolve from the container when first read rather
 * than while it is being built.
 */
package com.jalromex.sleepstories.data.account

import app.account.nav.AuthNavigator
import app.di2.AppModule2
import app.di2.AuthCompletedHandler
import app.di2.AuthSkippedHandler
import app.di2.HomeUpsellActionHandler
import app.di2.IntroFlowRedirect
import app.di2.IntroNavigator
import app.di2.LoginNavigation
import app.di2.LoginSubmitHandler
import app.di2.OnboardingCompletedAction
import app.di2.RootFlowHandler
import app.home.ActivityLauncher
import app.intro.IntroDependencies
import app.navigation.FlowDependencies
import app.subscribe.ActivityHolder
import navigation.MainFlowNavigator
import org.koin.core.module.Module

/**
 * The flow module (AppModule2 applies kind 2): the flow coordinators and the FlowDependencies they
 * share. FlowDependencies reaches each coordinator lazily through AppModule2's providers, so the
 * coordinators, whose actions take FlowDependencies, are built on first use and never in a cycle.
 */
class ModuleRegistryFunction(val kind: Int) : (Module) -> Unit {
    /**
     * The Lazy values the providers give are cast to the exact types FlowDependencies' constructor
     * takes; these generic casts cannot be checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        module.single {
            // The first and last two arguments are resolved at once from the container and the six
            // in between lazily; each provider receives this definition scope, so a lazy resolves
            // from the same container when first read.
            FlowDependencies(
                get(),
                lazy(AppModule2.Provider(this)) as Lazy<com.jalromex.sleepstories.ui.profiles.ActivityHolder>,
                lazy(AppModule2.Provider2(this)) as Lazy<AuthNavigator>,
                lazy(AppModule2.Provider3(this)) as Lazy<IntroDependencies>,
                lazy(AppModule2.Provider4(this)) as Lazy<MainFlowNavigator>,
                lazy(AppModule2.Provider5(this)) as Lazy<ActivityLauncher>,
                lazy(AppModule2.Provider6(this)) as Lazy<ActivityHolder>,
                get(),
                get(),
            )
        }
        module.single {
            // Fetched once and handed to all three handlers, so they share the FlowDependencies
            // singleton.
            val flow: FlowDependencies = get()
            AuthNavigator(get(), AuthCompletedHandler(flow), AuthSkippedHandler(flow), IntroNavigator(flow))
        }
        module.single {
            val flow: FlowDependencies = get()
            IntroDependencies(get(), LoginSubmitHandler(flow), LoginNavigation(flow), RootFlowHandler(flow))
        }
        module.single {
            val flow: FlowDependencies = get()
            MainFlowNavigator(get(), get(), OnboardingCompletedAction(flow), IntroFlowRedirect(flow))
        }
        module.single {
            // The strings name FlowDependencies' onHomeUpsellAction, the method this handler is
            // tied to; they must follow that method if it is renamed or its parameter changes.
            val upsell = HomeUpsellActionHandler(
                1, get<FlowDependencies>(), FlowDependencies::class.java, "onHomeUpsellAction",
                "onHomeUpsellAction(Lcom/jalromex/sleepstories/domain/home/HomeUpsellAction;)V", 0,
            )
            ActivityLauncher(get(), upsell)
        }
        // This is the app.subscribe ActivityHolder that the last Lazy in FlowDependencies resolves
        // to, a different type from the ui.profiles ActivityHolder in its first Lazy.
        module.single { ActivityHolder(get()) }
    }
}
