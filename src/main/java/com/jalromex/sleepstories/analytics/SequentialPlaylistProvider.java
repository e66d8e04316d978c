/*
 * Supplies the player, playing story and playlist that completion tracking reads to save playlist
 * progress.
 */
package com.jalromex.sleepstories.analytics;

import com.google.android.exoplayer2.o0;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public interface SequentialPlaylistProvider {

    o0 getCurrentPlayer();

    Story getCurrentlyPlayingStory();

    List<Story> getSequentialPlaylist();

    boolean isSequentialPlaylist();

}
