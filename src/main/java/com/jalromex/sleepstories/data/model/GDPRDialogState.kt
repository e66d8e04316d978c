/*
 * Deprecated enum with four dialog states: waiting, not applicable, accepted and rejected.
 */
package com.jalromex.sleepstories.data.model

@Deprecated("")
enum class GDPRDialogState {
    WAITING,
    NOT_APPLICABLE,
    ACCEPTED,
    REJECTED;
}
