/*
 * The four states a policy dialog can be in: none, not applicable, accepted or rejected.
 */
package com.jalromex.sleepstories.data.model;

public enum PolicyDialogState {
    NONE,
    NOT_APPLICABLE,
    ACCEPTED,
    REJECTED;
}
