package app.onboarding

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout values of the name-and-age section, one set per window size (the same steps as
 * GoalsSettings' SMALL, MEDIUM and LARGE).
 */
data class NameAndAgeSettings(
    val horizontalPadding: Dp,
    val datePickerTopSpacing: Dp,
    val labelSpacing: Dp,
    val bottomSpacing: Dp,
    val pickerHeight: Dp,
    val pickerVerticalPadding: Dp,
) {
    companion object {
        val Compact = NameAndAgeSettings(0.dp, 23.dp, 5.dp, 10.dp, 120.dp, 40.dp)
        val Medium = NameAndAgeSettings(0.dp, 46.dp, 20.dp, 28.dp, 150.dp, 50.dp)
        val Expanded = NameAndAgeSettings(85.dp, 60.dp, 30.dp, 28.dp, 180.dp, 60.dp)
    }
}
