/*
 * True only when next differs from pendingQuery; previous is ignored.
 */
package app.search

class ValuePredicate(val owner: SearchViewModel) : (String, String) -> Boolean {
    override fun invoke(previous: String, next: String): Boolean {
        return owner.pendingQuery != next
    }
}
