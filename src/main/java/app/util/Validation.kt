package app.util

import android.util.Patterns

/**
 * Input checks of the account forms: an email address, a name of 3 to 25 characters and a
 * password of at least 6 characters (the sign-in service's minimum).
 */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

fun isValidName(name: String): Boolean = name.trim().length in 3..25

fun isValidPassword(password: String): Boolean = password.length >= 6

@JvmName("isValidEmailOf")
fun String.isValidEmail(): Boolean = isValidEmail(this)

@JvmName("isValidNameOf")
fun String.isValidName(): Boolean = isValidName(this)

@JvmName("isValidPasswordOf")
fun String.isValidPassword(): Boolean = isValidPassword(this)
