/*
 * Accepts only text of two or more characters, so empty and one-character strings fail.
 */
package app.playlist.rename

import io.reactivex.rxjava3.functions.Predicate

class MinLengthTextPredicate : Predicate<String> {
    override fun test(text: String): Boolean {
        return text.length > 1
    }
}
