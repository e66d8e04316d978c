/*
 * Declares how daily diary progress is read, replaced whole, or updated from elapsed time,
 * completed day count and last completion date.
 */
package com.jalromex.sleepstories.data.dailydiary;

import com.jalromex.sleepstories.data.model.DailyDiaryProgress;

import org.threeten.bp.LocalDate;

public interface DailyDiaryProgressDataSource {
    DailyDiaryProgress getProgress();
    void saveProgress(DailyDiaryProgress progress);
    void updateProgress(long elapsedTimeInMs, int completedDays, LocalDate lastCompletedDate);
}
