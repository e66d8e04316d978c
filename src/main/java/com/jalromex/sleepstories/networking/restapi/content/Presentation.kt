/*
 * Four fixed presentation values; a when over them must cover all four.
 */
package com.jalromex.sleepstories.networking.restapi.content

enum class Presentation {
    ALL,
    GRID,
    HORIZONTAL,
    NONE
}
