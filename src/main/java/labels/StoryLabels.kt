package labels

import com.jalromex.sleepstories.domain.Label

/**
 * The label a story tile shows. A rental the account holds shows Rented; a story that can be
 * rented shows Rent when rentals are offered to the account; a free story shows Free outside demo
 * mode; otherwise a new story shows New. Anything else has no label.
 */
fun resolveStoryLabel(
    isDemoActive: Boolean,
    showRentUi: Boolean,
    isFree: Boolean,
    isNew: Boolean,
    isRentable: Boolean,
    isRented: Boolean
): Label? = when {
    isRented -> Label.Rented
    isRentable && showRentUi -> Label.Rent
    isFree && !isDemoActive -> Label.Free
    isNew -> Label.New
    else -> null
}
