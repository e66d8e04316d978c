package com.jalromex.sleepstories.networking.restapi.filters

/**
 * isHorizontal is true only for HORIZONTAL. ALL, GRID and NONE all report false.
 */
enum class Presentation(val isHorizontal: Boolean) {
    /**
     * Every filter in this group is used to filter a list of shows all the time
     */
    ALL(isHorizontal = false),

    /**
     * This group contains a grid of filters and only one can be selected at any time
     */
    GRID(isHorizontal = false),

    /**
     * This filter is treated differently from other filter types.
     */
    HORIZONTAL(isHorizontal = true),

    /**
     * There are currently no other types of filters
     */
    NONE(isHorizontal = false)
}
