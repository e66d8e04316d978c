package ge

/** Playback times as the time slider's labels show them (written: TimeSlider names it, found nowhere). */
object TimeFormat {
    /** m:ss for milliseconds under an hour, h:mm:ss from an hour on. */
    fun format(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }
}
