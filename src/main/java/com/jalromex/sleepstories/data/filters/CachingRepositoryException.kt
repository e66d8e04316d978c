/*
 * Defines a final Throwable type constructed with a null message.
 */
package com.jalromex.sleepstories.data.filters

class CachingRepositoryException : Throwable(null as String?)
