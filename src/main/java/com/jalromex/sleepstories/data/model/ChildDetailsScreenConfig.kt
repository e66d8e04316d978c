package com.jalromex.sleepstories.data.model

/**
 * Text shown on the child details screen; every field is required.
 */
data class ChildDetailsScreenConfig(
    /**  screen title */
    val title: String,
    /**  child name input field description */
    val nameDescription: String,
    /**  date picker description */
    val datePickerDescription: String
)
