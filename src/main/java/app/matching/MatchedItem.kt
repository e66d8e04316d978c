/*
 * Wraps a MatchingItem with a matched flag and passes the wrapped item's top and bottom images to
 * the MatchingItem superclass; it is parcelable.
 */
package app.matching

import com.jalromex.sleepstories.domain.MatchingItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchedItem(
    val matchingItem: MatchingItem,
    val itemMatched: Boolean
) : MatchingItem(
    matchingItem.topImage,
    matchingItem.bottomImage
) {
    override fun toString(): String = "Matching(matchingItem=$matchingItem, itemMatched=$itemMatched)"
}
