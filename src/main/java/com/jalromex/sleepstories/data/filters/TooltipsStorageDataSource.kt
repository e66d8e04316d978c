/*
 * Contract for caching a tooltip list together with a freshness mark that the manager checks
 * before deciding to refetch.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.account.Tooltip

interface TooltipsStorageDataSource {

    fun loadTooltips(): List<Tooltip>

    fun saveTooltips(tooltips: List<Tooltip>)

    fun setTooltipDataUpToDate()

    fun isTooltipDataStale(): Boolean

    fun tooltipsStorageEmpty(): Boolean
}
