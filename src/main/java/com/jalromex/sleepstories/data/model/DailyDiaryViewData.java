/*
 * Groups the diary progress, the current day's story and whether the diary's end has been reached
 * into one value. The getters are read-only, but the fields are package-private, so code in the
 * same package can still change them.
 */
package com.jalromex.sleepstories.data.model;

import com.jalromex.sleepstories.data.model.story.Story;

public class DailyDiaryViewData {
    Story currentDailyStory;
    DailyDiaryProgress diaryProgress;
    boolean diaryEndReached;

    public DailyDiaryViewData(DailyDiaryProgress diaryProgress, Story currentDailyStory, boolean diaryEndReached) {
        this.diaryProgress = diaryProgress;
        this.currentDailyStory = currentDailyStory;
        this.diaryEndReached = diaryEndReached;
    }

    public Story getCurrentDailyStory() {
        return currentDailyStory;
    }

    public DailyDiaryProgress getDiaryProgress() {
        return diaryProgress;
    }

    public boolean isDiaryEndReached() {
        return diaryEndReached;
    }
}
