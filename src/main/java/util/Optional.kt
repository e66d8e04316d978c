package util

/**
 * Carries a value that may be null through a stream that cannot emit null.
 */
data class Optional<T>(val value: T?)
