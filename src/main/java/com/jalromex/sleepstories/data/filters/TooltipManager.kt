/*
 * Picks the tooltip to show for a category from an in-memory list plus per-category progress kept
 * in TooltipProgressDataSource. load() fills the list from cache, or fetches it asynchronously
 * when the cache is stale or empty, and getTooltip returns null until the list is filled.
 * setTooltipSeen and tooltipDismissed record progress that later getTooltip calls read.
 */
package com.jalromex.sleepstories.data.filters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalromex.sleepstories.data.account.Tooltip
import com.jalromex.sleepstories.data.account.TooltipProgressDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.LocalDate

import timber.log.Timber

class TooltipManager(
    private val contentDataSource: ContentDataSource,
    private val tooltipProgressDataSource: TooltipProgressDataSource,
    private val tooltipsStorageDataSource: TooltipsStorageDataSource
) {

    /**
     * Replaced wholesale by the cache read or the fetch callback; empty until one of them
     * finishes.
     */
    private var tooltips: List<Tooltip> = mutableListOf()

    private fun fetchTooltips() {
        contentDataSource.getTooltips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The data is marked fresh and cached only on success, so a failed
                            // fetch leaves the old timestamp and cache as they were and the next
                            // load tries again.
                            tooltips = it
                            tooltipsStorageDataSource.setTooltipDataUpToDate()
                            tooltipsStorageDataSource.saveTooltips(tooltips)
                        },
                        {
                            Timber.d("Tooltips loading failed: $it")
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                )
    }

    /**
     * Sorts the category's tooltips by ascending order and returns the first whose order exceeds
     * the last dismissed one; e.g. orders 1, 2, 3 with last dismissed 2 give 3, and with none left
     * the result is null.
     */
    private fun getNextTooltip(category: Tooltip.Category): Tooltip? {
        val lastTooltipDismissedOrder = tooltipProgressDataSource.getLastTooltipTappedOrder(category)

        val tooltipsInCategory = tooltips.filter { it.category == category }.toMutableList()
        tooltipsInCategory.sortWith { t1, t2 -> t1.order - t2.order }

        for (tooltip in tooltipsInCategory) {
            if (tooltip.order > lastTooltipDismissedOrder) {
                return tooltip
            }
        }
        return null
    }

    /**
     * With today the 10th, dates on the 9th or 10th count as less than two days ago and dates on
     * the 7th or earlier as more; the 8th matches neither, so getTooltip falls to its else branch.
     */
    private fun isLessThanTwoDaysAgo(date: LocalDate): Boolean = date.isAfter(LocalDate.now().minusDays(2))

    private fun isMoreThanTwoDaysAgo(date: LocalDate) = date.isBefore(LocalDate.now().minusDays(2))

    private fun loadTooltipsFromCache() {
        tooltips = tooltipsStorageDataSource.loadTooltips()
    }

    private fun shouldFetchTooltips(): Boolean = tooltipsStorageDataSource.isTooltipDataStale() || tooltipsStorageDataSource.tooltipsStorageEmpty()

    fun getTooltip(category: Tooltip.Category): Tooltip? {
        if (tooltips.isEmpty()) {
            return null
        }

        // The first request per category is recorded and returns null, so a tooltip appears no
        // earlier than the second request.
        val requestFirstOfCategory = !tooltipProgressDataSource.tooltipAlreadyRequested(category)
        tooltipProgressDataSource.setTooltipAlreadyRequested(category)
        if (requestFirstOfCategory) {
            return null
        }

        val lastTooltipSeenDate = tooltipProgressDataSource.getLastTooltipSeenDate(category)
        val lastTooltipOrderSeen = tooltipProgressDataSource.getLastTooltipSeenOrder(category)

        val nextTooltip = getNextTooltip(category)

        if (nextTooltip != null) {
            if (lastTooltipSeenDate == null) { // no tooltip in this category seen yet
                return nextTooltip
            }

            return when {
                nextTooltip.order == lastTooltipOrderSeen && isLessThanTwoDaysAgo(lastTooltipSeenDate) -> {
                    nextTooltip
                }

                // The last shown tooltip was left for more than two days without dismissal: it is
                // marked dismissed and the following one in order is offered instead.
                nextTooltip.order == lastTooltipOrderSeen && isMoreThanTwoDaysAgo(lastTooltipSeenDate) -> {
                    tooltipProgressDataSource.setLastTooltipTappedOrder(nextTooltip)
                    getNextTooltip(category)
                }

                nextTooltip.order > lastTooltipOrderSeen && isMoreThanTwoDaysAgo(lastTooltipSeenDate) -> {
                    nextTooltip
                }

                else -> {
                    null
                }
            }
        }
        return null
    }

    fun load() {
        if (shouldFetchTooltips()) {
            fetchTooltips()
        } else {
            loadTooltipsFromCache()
        }
    }

    fun setTooltipSeen(tooltip: Tooltip?) {
        tooltipProgressDataSource.setLastTooltipSeen(tooltip)
    }

    fun tooltipAlreadySeen(tooltip: Tooltip): Boolean = tooltipProgressDataSource.getLastTooltipSeenDate(tooltip.category) != null

    fun tooltipDismissed(tooltip: Tooltip?) {
        tooltipProgressDataSource.setLastTooltipTappedOrder(tooltip)
    }
}
