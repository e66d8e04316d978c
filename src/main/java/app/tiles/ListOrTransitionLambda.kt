/*
 * Serves two roles chosen by constructor. The list form registers one lazy item per tile, and the
 * navigation form picks the exit transition for the outgoing back-stack entry. Both forms share
 * the same untyped fields, so kind decides how first, second, primary and secondary are cast in
 * invoke.
 */
package app.tiles

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

class ListOrTransitionLambda : Function1<Any?, Any?> {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val primary: Function1<*, *>
    private val secondary: Function1<*, *>

    /**
     * Stores headerContent as primary and itemContent as secondary, and they reach the item
     * content lambda in that order.
     */
    constructor(tiles: List<*>, serviceLocator: ServiceLocator, headerContent: Function1<*, *>, itemContent: Function1<*, *>) {
        kind = 0
        first = tiles
        second = serviceLocator
        this.primary = headerContent
        this.secondary = itemContent
    }

    /**
     * The predictive-back flag is held as a MutableState but is only read, as a State, in invoke.
     */
    constructor(navigator: ComposeNavigator, popExitTransition: Function1<*, *>, exitTransition: Function1<*, *>, inPredictiveBack: MutableState<Boolean>) {
        kind = 1
        first = navigator
        primary = popExitTransition
        secondary = exitTransition
        second = inPredictiveBack
    }

    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val list = first as List<*>
            val serviceLocator = second as ServiceLocator
            val listScope = p1 as LazyListScope
            val key = ListKeyLambda(0)
            val size = list.size
            val keyAtIndex = KeyAtIndexLambda(key, list)
            val contentType = ContentTypeAtIndexLambda(list)
            val itemContent = ListItemContentLambda(list, serviceLocator, primary, secondary)
            listScope.items(size, keyAtIndex, contentType, composableLambdaInstance(2039820996, true, itemContent))
            return Unit
        } else {
            val navigator = first as ComposeNavigator
            val inPredictiveBack = second as State<Boolean>
            val transitionScope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            // The initial destination must be a ComposeNavigator.Destination, otherwise this cast
            // throws.
            val destination = transitionScope.initialState.destination as ComposeNavigator.Destination
            // Outside of a pop or predictive back the regular exit transition applies
            if (!navigator.isPop.value && !inPredictiveBack.value) {
                // hierarchy walks from the destination up through its parent graphs. The nearest
                // one whose own exitTransition yields a non-null result wins, and if none does,
                // the default secondary function decides.
                return destination.hierarchy.firstNotNullOfOrNull { entry -> (entry as? ComposeNavigator.Destination)?.exitTransition?.invoke(transitionScope) }
                    ?: (secondary as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition?).invoke(transitionScope)
            }
            // During a pop or a predictive back gesture the same search uses popExitTransition,
            // falling back to primary.
            return destination.hierarchy.firstNotNullOfOrNull { entry -> (entry as? ComposeNavigator.Destination)?.popExitTransition?.invoke(transitionScope) }
                ?: (primary as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition?).invoke(transitionScope)
        }
    }
}
