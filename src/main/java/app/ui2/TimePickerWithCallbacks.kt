/*
 * Wraps TimePickerDialog in 12-hour mode with two LocalTime callbacks. onTimePicked fires on every
 * change in the picker, after the dialog's own handling, and onTimeConfirmed fires through
 * TimeSetAdapter when the time is set.
 */
package app.ui2

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import java.time.LocalTime

class TimePickerWithCallbacks(
    context: Context,
    private val onTimePicked: (LocalTime) -> Unit,
    private val onTimeConfirmed: (LocalTime) -> Unit,
    hourOfDay: Int,
    minute: Int) : TimePickerDialog(
    context,
    TimeSetAdapter(onTimeConfirmed),
    hourOfDay,
    minute,
    false
) {
    override fun onTimeChanged(timePicker: TimePicker?, pickedHour: Int, pickedMinute: Int) {
        super.onTimeChanged(timePicker, pickedHour, pickedMinute)
        val time = LocalTime.of(pickedHour, pickedMinute)
        onTimePicked(time)
    }
}
