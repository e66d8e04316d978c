package api.errors

/** The sign-in's "no account matches" failure, under the name the login view model checks for. */
typealias AccountNotFoundException = com.jalromex.sleepstories.shared.exception.UserNotFoundException
