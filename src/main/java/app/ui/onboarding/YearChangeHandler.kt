/*
 * Maps a year page to a year by adding yearOffset, keeps the stored month, then stores and reports
 * the new YearMonth.
 */
package app.ui.onboarding

import androidx.compose.runtime.MutableState
import java.time.YearMonth

class YearChangeHandler(
    private val yearOffset: Int,
    private val onDateSelected: (YearMonth) -> Unit,
    private val yearState: MutableState<YearMonth>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        yearState.value = YearMonth.of(p1 + yearOffset, yearState.value.month)
        onDateSelected(yearState.value)
    }
}
