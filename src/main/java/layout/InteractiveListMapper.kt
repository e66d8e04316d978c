/*
 * Returns Unit for id 0. For any other id, the input is treated as a list of Interactive and
 * mapped to their assetsArchiveId values.
 */
package layout

import com.jalromex.sleepstories.domain.Interactive

class InteractiveListMapper(val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val interactiveList = input as List<Interactive>
                // The output has one entry per element, in the same order, with duplicates kept;
                // an empty list gives an empty list.
                return interactiveList.map { interactive ->
                    interactive.assetsArchiveId
                }
            }
        }
    }
}
