/*
 * Holds one card's title, text, button label and EndOfDemoAction.
 */
package app.dialogs

data class EndOfDemoCardViewData(
    val title: String,
    val text: String,
    val buttonLabel: String,
    val action: EndOfDemoAction,
)
