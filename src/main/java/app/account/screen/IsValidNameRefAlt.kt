/*
 * Exposes the isValidName string check as a standalone function object.
 */
package app.account.screen

import app.util.isValidName

internal object IsValidNameRefAlt : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return input.isValidName()
    }
}
