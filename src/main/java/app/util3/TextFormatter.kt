package app.util3

/**
 * A formatter that joins two strings into one text, or gives null when it has none.
 */
interface TextFormatter {
    fun format(first: String, second: String): String?
}
