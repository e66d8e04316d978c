/*
 * Declares an empty class with no members or state.
 */
package com.jalromex.sleepstories.data.playlist

class PlaylistRentalRepository
