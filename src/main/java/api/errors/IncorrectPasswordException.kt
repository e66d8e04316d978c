package api.errors

/**
 * The sign-in's wrong-password failure (what ApiErrorMapper makes of a refused sign-in), under the
 * name the login view model checks for.
 */
typealias IncorrectPasswordException = InvalidCredentialsException
