/*
 * Enumerates labels, each carrying display text equal to its constant name.
 */
package com.jalromex.sleepstories.domain

enum class Label(val text: String) {
    Free("Free"),
    New("New"),
    Rent("Rent"),
    Rented("Rented");
}
