/*
 * Turns TimePickerDialog's time-set callback into a LocalTime lambda with seconds at zero.
 * LocalTime.of throws for an out-of-range hour or minute.
 */
package app.ui2

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalTime

class TimeSetAdapter(
    private val callback: (LocalTime) -> Unit) : TimePickerDialog.OnTimeSetListener{
    override fun onTimeSet(timePicker: TimePicker?, pickedHour: Int, pickedMinute: Int) {
        val time = LocalTime.of(pickedHour, pickedMinute)
        callback(time)
    }
}
