// Stands for kotlin.collections.EmptyList (Kotlin standard library; the object is internal to the
// library, so callers reach it under this name): the shared empty read-only list, as emptyList() gives it.
package app.collections.readonly

object EmptyListHolder : List<Nothing> by emptyList() {
    val instance: List<Nothing> get() = emptyList()

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()
    override fun hashCode(): Int = 1
    override fun toString(): String = "[]"
}
