/*
 * Base context element holding its key; folding it applies the operation once, to itself.
 */
package app.context

import app.context.CoroutineContext.Element
import app.context.CoroutineContext.Key

public abstract class AbstractCoroutineContextElement(
  override val key: Key<*>,
) : Element {

  override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
}
