package app.context

import app.context.CoroutineContext.Element
import app.context.CoroutineContext.Key
import java.io.Serializable

/**
 * An empty context that can be used to start any context building with [plus] operator.
 */
internal object EmptyContext : CoroutineContext, Serializable {

    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: Key<E>): E? = null

    /**
     * There are no elements, so initial comes back untouched.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    /**
     * EmptyContext is the identity for plus and returns the other context unchanged.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: Key<*>): CoroutineContext = this

    /**
     * Zero matches the sum-of-hashes scheme used by CombinedContext.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

}
