/*
 * Holds an optional error message and code, both null unless supplied.
 */
package com.jalromex.sleepstories.data.account

class ErrorDetail(val message: String? = null, val code: String? = null)
