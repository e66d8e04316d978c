/*
 * Lets an RxJava operator that expects a BiPredicate use the search-query change check.
 */
package app.playlist.rename

import io.reactivex.rxjava3.functions.BiPredicate

/**
 * Exposes SearchQueryChangedPredicate through the two-argument BiPredicate test.
 */
class BiPredicateAdapter(private val predicate: SearchQueryChangedPredicate) : BiPredicate<String, String> {
    override fun test(previous: String, current: String): Boolean {
        // previous is passed on, but the wrapped check compares only current with the view model's
        // current query.
        return this.predicate.invoke(previous, current)
    }
}
