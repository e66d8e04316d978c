/*
 * Email and password sent for a login; @Keep stops R8 from removing or renaming its fields.
 */
package com.jalromex.sleepstories.data.account

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    var email: String,
    var password: String
)
