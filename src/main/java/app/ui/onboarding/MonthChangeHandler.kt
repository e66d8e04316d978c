/*
 * Turns a 0-based month page into a YearMonth with the stored year, stores it, then reports it.
 */
package app.ui.onboarding

import androidx.compose.runtime.MutableState
import java.time.YearMonth

class MonthChangeHandler(
    private val onDateSelected: (YearMonth) -> Unit,
    private val monthState: MutableState<YearMonth>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        monthState.value = YearMonth.of(monthState.value.year, p1 + 1)
        onDateSelected(monthState.value)
    }
}
