/*
 * Holds which popups to show: each nullable field carries its data when shown and is null when
 * hidden.
 */
package app.dialogs

data class PopupViewState(
    val showWelcomePopup: WelcomePopupViewData? = null,
    val showEndOfDemoMainPopup: EndOfDemoPopupViewData? = null,
    val showRentPopup: RentPopupViewData? = null,
    val showLimitedAccessPopup: LimitedAccessPopupViewData? = null,
    val showSubScreen: Boolean = false,
)
