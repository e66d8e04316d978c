/*
 * Identifies a predictive back handler by its owner and composite key, with equality and hashing
 * over both fields; it passes 8 to the EventInfo base.
 */
package predictiveback

import events.EventInfo

class PredictiveBackHandlerInfo(
    val compositeKey: Long,
    val owner: Any
) : EventInfo(8) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PredictiveBackHandlerInfo) return false

        if (owner != other.owner) return false

        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        val result = owner.hashCode() * 31
        // The hash is owner.hashCode() * 31 plus the key's hash.
        return compositeKey.hashCode() + result
    }

    override fun toString(): String =
        "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
