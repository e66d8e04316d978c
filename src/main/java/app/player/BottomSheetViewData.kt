package app.player

/**
 * Data required to render the bottom sheet
 */
data class BottomSheetViewData(
    val title: String,
    val cards: List<BottomSheetCardViewData>,
)
