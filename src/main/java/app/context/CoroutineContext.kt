/*
 * Declares an immutable set of elements keyed by Key, with lookup, folding, merging and key
 * removal; each Element is also a one-element context.
 */
package app.context

public interface CoroutineContext {

  public fun <R> fold(initial: R, operation: (R, Element) -> R): R

  public operator fun <E : Element> get(key: Key<E>): E?

  public operator fun plus(context: CoroutineContext): CoroutineContext

  public fun minusKey(key: Key<*>): CoroutineContext

  public interface Element : CoroutineContext {

        public val key: Key<*>

    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : Element> get(key: Key<E>): E? =
      if (this.key == key) {
        this as E
      } else {
        null
      }

    /**
     * Folds the other context onto this element, so same-key elements are replaced and merged
     * results become CombinedContext chains.
     */
    public override fun plus(context: CoroutineContext): CoroutineContext =
      if (context === EmptyContext) this else context.fold<CoroutineContext>(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        if (removed === EmptyContext) element else CombinedContext(element, removed)
      }

    public override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyContext else this
  }

  public interface Key<E : Element>
}
