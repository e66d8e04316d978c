/*
 * The three login states an account can be in.
 */
package com.jalromex.sleepstories.data.account

enum class AccountState {
    LOGGED_OUT,
    LOGGED_IN_TEMPORARY,
    LOGGED_IN,
}
