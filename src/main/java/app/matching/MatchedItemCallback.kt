package app.matching

import com.zaltevio.interactives.matching.MatchingActivity

/**
 * A drop that made no pair: the matching activity plays the failure sound. The argument is
 * ignored.
 */
class MatchedItemCallback(private val target: Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = (target as MatchingActivity).playFailureSound()
}
