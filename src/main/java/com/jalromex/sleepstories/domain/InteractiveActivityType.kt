/*
 * Enumerates interactive activity kinds with their text keys.
 */
package com.jalromex.sleepstories.domain

enum class InteractiveActivityType(val text: String) {
    COLORING("coloring"),
    PUZZLE("puzzle"),
    HIDE_AND_SEEK("hide_and_seek"),
    MEMORY("memory"),
    MATCHING("matching"),
    UNDEFINED("undefined"),
    ;

    companion object {
        /**
         * Matches on text, not name: "memory" gives MEMORY; anything unknown gives UNDEFINED.
         */
        fun parse(value: String): InteractiveActivityType {
            return entries.firstOrNull { it.text == value } ?: UNDEFINED
        }
    }
}
