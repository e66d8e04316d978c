/*
 * Enumerates two retry delay strategies, told apart here only by name.
 */
package com.jalromex.sleepstories.data.shared.rx;

public enum RetryDelayStrategy {
    CONSTANT_DELAY_WITH_RETRY_COUNT,
    EXPONENTIAL_RETRY_COUNT
}
