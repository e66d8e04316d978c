package com.jalromex.sleepstories.domain

/**
 * A time of day as the server tags content with it; value is the tag text.
 */
enum class TimeOfDay(val value: String) {
    NIGHT("night")
}
