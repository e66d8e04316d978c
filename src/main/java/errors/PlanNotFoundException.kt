package errors

/**
 * Recorded when a backend subscription plan matches none of the offers the store returned.
 */
class PlanNotFoundException(message: String) : Exception(message)
