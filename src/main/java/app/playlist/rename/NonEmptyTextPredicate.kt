/*
 * Returns true for any text with at least one character and false for the empty string.
 */
package app.playlist.rename

class NonEmptyTextPredicate : Function1<String, Boolean> {
    override fun invoke(text: String): Boolean {
        return text.length > 0
    }
}
