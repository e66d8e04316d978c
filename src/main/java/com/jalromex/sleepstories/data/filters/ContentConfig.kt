/*
 * Holds three config ids and turns empty strings into null at construction. `isEmpty` is therefore
 * true only when all three ids are absent.
 */
package com.jalromex.sleepstories.data.filters

data class ContentConfig(
    var storyConfigId: String?,
    var filterConfigId: String?,
    var homeTileConfigId: String?
) {
    init {
        storyConfigId = setEmptyVariableToNull(storyConfigId)
        filterConfigId = setEmptyVariableToNull(filterConfigId)
        homeTileConfigId = setEmptyVariableToNull(homeTileConfigId)
    }

    /**
     * Applied only in `init`. Later assignments to these `var` properties are not normalized.
     */
    private fun setEmptyVariableToNull(variable: String?): String? {
        if (variable.isNullOrEmpty()) return null
        return variable
    }

    val isEmpty: Boolean
        get() = storyConfigId.isNullOrEmpty() &&
                filterConfigId.isNullOrEmpty() &&
                homeTileConfigId.isNullOrEmpty()

    companion object {
        val Empty = ContentConfig(null, null, null)
    }
}
