/*
 * Names an interest; isSelected is mutable, isBedtime nullable but false by default.
 */
package com.jalromex.sleepstories.data.model.profiles

data class Interest(
    val id: String,
    val name: String,
    val isBedtime: Boolean? = false,
    var isSelected: Boolean = false
)
