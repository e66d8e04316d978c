/*
 * Passes a submitted name to onName, then calls onDone afterward.
 */
package app.account.screen

internal class NameSubmitAction(val onDone: () -> Unit, val onName: (String) -> Unit) : (String) -> Unit {
    override fun invoke(name: String) { onName(name); onDone() }
}
