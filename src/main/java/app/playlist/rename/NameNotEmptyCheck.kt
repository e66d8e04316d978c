package app.playlist.rename

// Accepts a name only when it is not empty
class NameNotEmptyCheck : (String) -> Boolean {
    /**
     * Only the empty string is rejected; a name of spaces passes.
     */
    override fun invoke(text: String) = text.isNotEmpty()
}
