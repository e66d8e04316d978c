/*
 * Lists the values a tile group's type property can take.
 */
package com.jalromex.sleepstories.domain

enum class TileGroupType {
    DEFAULT, CHARACTERS, PERSONAL, TRENDING, FEATURED, UNSUPPORTED, LEGACY
}
