package of

/** Told where the user let go of the time slider (written: TimeSlider names it, found nowhere). */
interface TimeSliderListener {
    fun onSeek(position: Long)
}
