/*
 * The two recorded ways of an interactive exit: SKIPPED or BACK.
 */
package com.jalromex.sleepstories.data.analytics

enum class InteractiveExitType {
    SKIPPED,
    BACK
}
