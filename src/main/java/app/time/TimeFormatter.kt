package app.time

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Shows a 24-hour "HH:mm" time as the settings screens print it, for example "19:05" as "7:05 PM".
 */
object TimeFormatter {
    fun formatTime(time: String): String = LocalTime.parse(time).format(DateTimeFormatter.ofPattern("h:mm a"))
}
