package com.jalromex.sleepstories.data.content

import app.search.CombineFunction

// Adapts a single target to several callback interfaces
class ContentPairAdapter(
    val target: Any?
) : sn.g_2<Any?>, sn.c_2<Any, Any, Any> {

    /**
     * Each method assumes a different type of target; only the method matching the target passed
     * in can be called.
     */
    override fun accept(o: Any?) {
        ContentDynamicRepository.handleDynamicResult(target as DynamicContentCallback, o)
    }

    override fun apply(o: Any, o1: Any): Any {
        val combine = target as CombineFunction
        // The result of combine must be a Pair, or the cast throws.
        return combine.invoke(o, o1) as Pair<*, *>
    }
}
