/*
 * Checked exception with only the implicit no-argument constructor, so it has no message or cause.
 */
package com.jalromex.sleepstories.shared.exception;

public class ReferralsNotSignedInException extends Exception {

}
