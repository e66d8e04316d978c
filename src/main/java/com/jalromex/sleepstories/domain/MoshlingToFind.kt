/*
 * One item to find: its image, integer x/y coordinates and a float scale.
 */
package com.jalromex.sleepstories.domain

data class MoshlingToFind(
    val moshlingImage: String,
    val xCoord: Int,
    val yCoord: Int,
    val scale: Float
)
