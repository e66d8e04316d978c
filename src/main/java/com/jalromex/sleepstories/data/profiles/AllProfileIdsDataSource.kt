package com.jalromex.sleepstories.data.profiles

/**
 * Holds a replaceable list of profile ids that can also be cleared.
 */
interface AllProfileIdsDataSource {

    var ids: List<String>

    fun clear()
}
