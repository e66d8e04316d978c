package com.jalromex.sleepstories.ui.player.loopable;

import com.jalromex.sleepstories.data.model.story.Story;

/**
 * What a loopable player keeps of its state (written: found nowhere; its members are the getters
 * of data/player/LoopablePlayerState, which implements it).
 */
public interface LoopablePlayerStateInfo {
    Story getStory();

    long getTotalDurationElapsedMillis();

    long getVideoElapsedMillis();

    int getVideoIndex();
}
