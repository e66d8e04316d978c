/*
 * Holds a context as a chain, with the newest element at the head and older ones reached through
 * left, never ending in an empty context. Lookup, folding, merging and removal walk this chain,
 * and equality compares sizes first and then membership of each element.
 */
package app.context

import app.context.CoroutineContext.Element
import app.context.CoroutineContext.Key
import java.io.Serializable

/**
 * A context made of one [element] added on top of a [left] context.
 */
internal class CombinedContext(
  val element: Element,
  val left: CoroutineContext,
) : CoroutineContext, Serializable {

  /**
   * Walks the chain iteratively from the newest element, then asks the first non-combined tail
   * directly.
   */
  override operator fun <E : Element> get(key: Key<E>): E? {
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      when (next) {
        is CombinedContext -> cur = next
        else -> return next[key]
      }
    }
  }

  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
    operation(left.fold(initial, operation), element)

  /**
   * Each incoming element first removes any same-key element and is then put at the head, so the
   * right-hand context wins key clashes.
   */
  override fun plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyContext) this else context.fold<CoroutineContext>(this) { acc, element ->
      val removed = acc.minusKey(element.key)
      if (removed === EmptyContext) element else CombinedContext(element, removed)
    }

  override fun minusKey(key: Key<*>): CoroutineContext {
    element[key]?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      newLeft === left -> this
      newLeft === EmptyContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

    /**
     * Starts at 2 because a combined context never has an empty left: plus and minusKey return the
     * bare element instead.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean =
        this[element.key] == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

  override fun equals(other: Any?): Boolean = this === other ||
      (other is CombinedContext && other.size() == size() && other.containsAll(this))

  /**
   * Summing element hashes ignores order, which matches equals comparing membership only.
   */
  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun toString(): String =
    "[" + fold("") { acc, element ->
      if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

}
