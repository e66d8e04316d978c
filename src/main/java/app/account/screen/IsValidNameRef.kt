/*
 * Exposes the isValidName string check as a function value for validation.
 */
package app.account.screen

import app.util.isValidName

internal object IsValidNameRef : (String) -> Boolean {
    override fun invoke(name: String): Boolean {
        return name.isValidName()
    }
}
