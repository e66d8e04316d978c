/*
 * Kind 0 fetches stories for a screen type and a string from the content cache through
 * CategoriesRepository. Any other kind adds "key" and "value" elements to a descriptor builder
 * from two serializers and returns Unit.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.story.StoryScreenType

class PairSerializerFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> CategoriesRepository.fetchStoriesByCategory(target as StoryScreenType, extra as String, p1 as ContentCache)
            else -> {
                buildPairDescriptor(
                    target as rs.b_2,
                    extra as rs.b_2,
                    p1 as ts.a_2
                )
                Unit
            }
        }
    }

    private fun buildPairDescriptor(
        keySerializer: rs.j_2,
        valueSerializer: rs.j_2,
        builder: ts.a_2
    ) {
        // The key element is added before the value, so the descriptor keeps that order.
        ts.a_2.a(builder, "key", keySerializer.descriptor)
        ts.a_2.a(builder, "value", valueSerializer.descriptor)
    }
}
