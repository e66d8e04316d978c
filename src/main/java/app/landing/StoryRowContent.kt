/*
 * Adds items.size entries to a g0.f0_2 scope, and each entry is rendered by StoryItemsContent with
 * the same list and onClick.
 */
package app.landing

import com.jalromex.sleepstories.data.model.story.Story

class StoryRowContent(
    val items: List<Story>,
    val onClick: (Story) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val lazyListScope = p1 as g0.f0_2
        val items = this.items
        val size = items.size
        val itemContent = StoryItemsContent(items, onClick)
        val content = n1.i_2(-602359678, true, itemContent)
        lazyListScope.a(size, null, g0.e0_2.a, content)
    }
}
