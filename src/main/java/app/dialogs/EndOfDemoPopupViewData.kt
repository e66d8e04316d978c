/*
 * Pairs a popup title with the card data for its buttons.
 */
package app.dialogs

data class EndOfDemoPopupViewData(
    val title: String,
    val buttons: ArrayList<EndOfDemoCardViewData>,
)
