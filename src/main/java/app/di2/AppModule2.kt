/*
 * Holds a Koin module that ModuleRegistryFunction(2) fills, plus six small providers. Each
 * provider keeps a Scope and, when invoked, resolves one type from it with no qualifier and no
 * parameters. The lookup happens at call time, not at construction, so a provider can be built
 * before its definition is loaded, as long as the definition exists by the first call. Each call
 * repeats the lookup: a single definition gives back the same instance, a factory gives a new one.
 * Results are typed Any?, so callers must cast them.
 */
package app.di2

import app.account.nav.AuthNavigator
import app.home.ActivityLauncher
import app.intro.IntroDependencies
import navigation.MainFlowNavigator
import app.subscribe.ActivityHolder
import com.jalromex.sleepstories.data.account.ModuleRegistryFunction
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfilesActivityHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope

object AppModule2 {
    /**
     * Module(false) is not created at start; apply passes the new module to
     * ModuleRegistryFunction(2), which runs once when AppModule2 is first initialized.
     */
    val modules: Module = Module(false).apply { ModuleRegistryFunction(2).invoke(this) }

    /**
     * Resolves the profiles activity holder from the scope.
     */
    class Provider(
        private val scope: Scope,
    ) : () -> Any? {
        /**
         * When no definition matches, Koin's get throws instead of returning null; the other
         * providers below behave the same way.
         */
        override operator fun invoke(): Any? = scope.get(
            clazz = ProfilesActivityHolder::class,
            qualifier = null,
            parameters = null,
        )
    }

    /**
     * Resolves AuthNavigator from the scope.
     */
    class Provider2(
        private val scope: Scope,
    ) : () -> Any? {
        override operator fun invoke(): Any? = scope.get(
            clazz = AuthNavigator::class,
            qualifier = null,
            parameters = null,
        )
    }

    /**
     * Resolves IntroDependencies from the scope.
     */
    class Provider3(
        private val scope: Scope,
    ) : () -> Any? {
        override operator fun invoke(): Any? = scope.get(
            clazz = IntroDependencies::class,
            qualifier = null,
            parameters = null,
        )
    }

    /**
     * Resolves MainFlowNavigator from the scope.
     */
    class Provider4(
        private val scope: Scope,
    ) : () -> Any? {
        override operator fun invoke(): Any? = scope.get(
            clazz = MainFlowNavigator::class,
            qualifier = null,
            parameters = null,
        )
    }

    /**
     * Resolves ActivityLauncher from the scope.
     */
    class Provider5(
        private val scope: Scope,
    ) : () -> Any? {
        override operator fun invoke(): Any? = scope.get(
            clazz = ActivityLauncher::class,
            qualifier = null,
            parameters = null,
        )
    }

    /**
     * Resolves the subscription activity holder from the scope.
     */
    class Provider6(
        private val scope: Scope,
    ) : () -> Any? {
        override operator fun invoke(): Any? = scope.get(
            clazz = ActivityHolder::class,
            qualifier = null,
            parameters = null,
        )
    }
}
