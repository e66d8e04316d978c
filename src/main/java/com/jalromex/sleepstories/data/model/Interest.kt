package com.jalromex.sleepstories.data.model

/**
 * The [equals] and [hashCode] implementation only take [id] into account.
 */
data class Interest(
    val id: String,
    val name: String,
    val isBedtimeReminderInterest: Boolean,
) {
    /**
     * Two interests with the same id but a different name or flag match in find, contains and
     * sets.
     */
    override fun equals(other: Any?): Boolean {
        val otherInterest = other as? Interest ?: return false
        return otherInterest.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
