/*
 * Passes a submitted email to onEmail, then calls onDone afterward.
 */
package app.account.screen

internal class EmailSubmitAction(val onDone: () -> Unit, val onEmail: (String) -> Unit) : (String) -> Unit {
    override fun invoke(email: String) { onEmail(email); onDone() }
}
