/*
 * Declares RenewalManager with no fields, constructors or methods.
 */
package com.jalromex.sleepstories.data;

public class RenewalManager {
}
