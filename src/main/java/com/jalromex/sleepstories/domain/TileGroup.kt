/*
 * Base tile group whose type is UNSUPPORTED unless overridden, plus the string keys that group
 * responses are matched against.
 */
package com.jalromex.sleepstories.domain

open class TileGroup {
    open val type get() = TileGroupType.UNSUPPORTED

    companion object {
        const val PERSONAL_GROUP_TYPE = "personnalGroup"
        const val CHARACTERS_GROUP_TYPE = "charactersGroup"
        const val TRENDING_GROUP_TYPE = "trendingGroup"
        const val FEATURED_GROUP_TYPE = "featuredCarousselGroup"
        const val DEFAULT_GROUP_TYPE = "defaultHomeTileGroup"
    }
}
