package app.context

import app.context.CoroutineContext.Element
import app.context.CoroutineContext.Key

/**
 * Key for elements that are a subtype of the elements of [baseKey].
 *
 * @param baseKey base key instance.
 * @param safeCast safe cast from an element to this key's element type.
 */
internal abstract class ElementKey<B : Element, E : B>(
  baseKey: Key<B>,
  val safeCast: (element: Element) -> E?,
) : Key<E> {

  /**
   * Nested keys all resolve to the same root key, the first base that is not an ElementKey.
   */
  val topmostKey: Key<*> = (baseKey as? ElementKey<*, *>)?.topmostKey ?: baseKey
}
