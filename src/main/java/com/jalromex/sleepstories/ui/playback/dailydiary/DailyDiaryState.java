package com.jalromex.sleepstories.ui.playback.dailydiary;

import com.jalromex.sleepstories.data.model.DailyDiaryProgress;
import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

/**
 * What the daily diary list keeps of its state (written: found nowhere; its members are those that
 * data/dailydiary/DailyDiaryOverviewState overrides).
 */
public interface DailyDiaryState {
    long getElapsedMillis();

    long getPackedListPosition();

    List<Season> getPlaylist();

    DailyDiaryProgress getProgress();

    Story getSelectedStory();

    boolean hasLoadedAllData();

    boolean isNewStoryAvailable();
}
