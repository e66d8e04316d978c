package app.playlist.rename

import sn.d_2

/**
 * Exposes SearchQueryChangedPredicate through the two-argument d_2 test.
 */
class BiPredicateAdapter(private val predicate: SearchQueryChangedPredicate) : d_2<String, String> {
    override fun test(previous: String, current: String): Boolean {
        return this.predicate.invoke(previous, current)
    }
}
