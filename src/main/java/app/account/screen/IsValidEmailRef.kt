/*
 * Exposes the isValidEmail string check as a function value for validation.
 */
package app.account.screen

import app.util.isValidEmail

internal object IsValidEmailRef : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return input.isValidEmail()
    }
}
