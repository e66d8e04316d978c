package app.player

/**
 * Data required to render a card in the bottom sheet
 */
data class BottomSheetCardViewData(
    val title: String,
    val text: String,
    val buttonLabel: String,
    val action: CardAction,
)
