package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

import hn.h_2

/**
 * Both fields are nullable, so a slot may lack a story or time.
 */
@SuppressLint("ParcelCreator")
data class TimeSlot (
    var storyId: String?,
    var localTime: h_2?
)
