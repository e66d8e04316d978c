/*
 * Runs one of two actions picked by kind: 0 shows the given time picker and returns Unit, and any
 * other kind returns the back-stack entries whose navigator is "composable".
 */
package accountsettings

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.ui2.TimePickerWithCallbacks

internal class ScheduleDialogAction(
    private val kind: Int,
    private val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as TimePickerWithCallbacks).show()
                return Unit
            }

            else -> {
                // For these kinds target must be a State of back-stack entries, or the cast
                // throws.
                return (target as State<List<NavBackStackEntry>>).value.filter { it.destination.navigatorName == "composable" }
            }
        }
    }
}
