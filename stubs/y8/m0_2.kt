// Stands for androidx.navigation.compose.NavHost (navigation-compose) under the obfuscated name y8.m0_2:
// a = NavHost with a start destination object (type-safe routes), b = NavHost with a start route string.
// Null arguments take NavHost's own defaults.
package y8

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass
import kotlin.reflect.KType

object m0_2 {
    @JvmStatic
    @Composable
    fun a(
        navController: NavHostController,
        startDestination: Any,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: KClass<*>?,
        typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>?,
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
        builder: NavGraphBuilder.() -> Unit,
    ) {
        val enter = enterTransition ?: { fadeIn(animationSpec = tween(700)) }
        val exit = exitTransition ?: { fadeOut(animationSpec = tween(700)) }
        // Unlike NavHost, which takes its own popEnterTransition and popExitTransition and only
        // defaults them to the enter and exit ones, this stub takes no pop arguments, so back
        // navigation always reuses the enter and exit transitions.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier ?: Modifier,
            contentAlignment = contentAlignment ?: Alignment.TopStart,
            route = route,
            typeMap = typeMap ?: emptyMap(),
            enterTransition = enter,
            exitTransition = exit,
            popEnterTransition = enter,
            popExitTransition = exit,
            sizeTransform = sizeTransform,
            builder = builder,
        )
    }

    /** NavHost with a start route string; null arguments take NavHost's own defaults. */
    @JvmStatic
    @Composable
    fun b(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: String?,
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
        // The default gives the lowered form the mask argument that its Java caller passes.
        builder: NavGraphBuilder.() -> Unit = {},
    ) {
        val enter = enterTransition ?: { fadeIn(animationSpec = tween(700)) }
        val exit = exitTransition ?: { fadeOut(animationSpec = tween(700)) }
        // As in `a`, there are no pop transition arguments, so pops always reuse enter and exit.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier ?: Modifier,
            contentAlignment = contentAlignment ?: Alignment.TopStart,
            route = route,
            enterTransition = enter,
            exitTransition = exit,
            popEnterTransition = enter,
            popExitTransition = exit,
            sizeTransform = sizeTransform,
            builder = builder,
        )
    }
}
