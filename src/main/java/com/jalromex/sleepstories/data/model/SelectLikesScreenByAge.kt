/*
 * Likes-screen config tied to an age range whose bounds may be null.
 */
package com.jalromex.sleepstories.data.model

data class SelectLikesScreenByAge(
    val ageMax: Int?,
    val ageMin: Int?,
    val selectLikesScreen: SelectLikesScreenConfig,
)
