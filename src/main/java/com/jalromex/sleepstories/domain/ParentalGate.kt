package com.jalromex.sleepstories.domain

import java.time.Clock
import java.time.Year

class ParentalGate {

    companion object {
        fun isValidSolution(text: String): Boolean {
            // The answer is a birth year; the resulting age must be between 16 and 100
            val enteredDay = text.toIntOrNull() ?: 0
            val correctDay =
                Year.now(Clock.systemDefaultZone()).value - enteredDay

            val minimumAge = 16
            // until excludes this bound, so accepted ages run from 16 through 100.
            val maximumAge = 101

            return (correctDay in minimumAge until maximumAge)
        }
    }
}
