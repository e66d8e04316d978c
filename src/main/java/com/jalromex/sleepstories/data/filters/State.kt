/*
 * Load status tracked by SuspendedCachingRepository, starting at REQUIRES_FIRST_LOAD and returned
 * to it by reset.
 */
package com.jalromex.sleepstories.data.filters

enum class State {
    REQUIRES_FIRST_LOAD,
    LOADED,
    LOADING,
    FAILED,
}
