/*
 * Numbers the library tabs, and valueOf(Int) returns null for an index no entry has, such as 4.
 */
package com.jalromex.sleepstories.data.playlist

enum class LibraryTab(val index: Int) {
	DEFAULT(-1),
	RECOMMENDED_PLAYLIST(0),
	CUSTOM_PLAYLIST(1),
	FAVORITES(2),
	DOWNLOADED(3);

	companion object {
		fun valueOf(value: Int) = entries.find { it.index == value }
	}
}
