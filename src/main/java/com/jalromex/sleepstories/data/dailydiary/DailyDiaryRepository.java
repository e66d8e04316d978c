/*
 * Combines two sources behind one object: season and story reads go to the diary content source,
 * and progress reads and writes go to the progress source. It keeps no state beyond the two
 * references set in the constructor. It adds no caching or transformation, so results, errors,
 * empty lists and null handling are exactly what the wrapped source produces.
 */
package com.jalromex.sleepstories.data.dailydiary;

import io.reactivex.Single;

import com.jalromex.sleepstories.data.model.DailyDiaryProgress;
import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

import org.threeten.bp.LocalDate;

public class DailyDiaryRepository implements DailyDiaryDataSource, DailyDiaryProgressDataSource {

    /**
     * Handles every season and story query; getStoriesAfterPosition passes its order argument
     * through unchanged.
     */
    private DailyDiaryDataSource dailyDiaryDataSource;
    /**
     * Handles getProgress, saveProgress and updateProgress, so any persistence of progress happens
     * in this source.
     */
    private DailyDiaryProgressDataSource dailyDiaryProgressDataSource;

    public DailyDiaryRepository(DailyDiaryDataSource dailyDiaryDataSource,
                                DailyDiaryProgressDataSource dailyDiaryProgressDataSource) {
        this.dailyDiaryDataSource = dailyDiaryDataSource;
        this.dailyDiaryProgressDataSource = dailyDiaryProgressDataSource;
    }

    @Override
    public Single<List<Season>> getJustSeasonsNoStories() {
        return dailyDiaryDataSource.getJustSeasonsNoStories();
    }

    @Override
    public DailyDiaryProgress getProgress() {
        return dailyDiaryProgressDataSource.getProgress();
    }

    @Override
    public Single<List<Season>> getSeasonsWithStories() {
        return dailyDiaryDataSource.getSeasonsWithStories();
    }

    @Override
    public Single<List<Story>> getStoriesAfterPosition(int order) {
        return dailyDiaryDataSource.getStoriesAfterPosition(order);
    }

    @Override
    public Single<List<Story>> getStoriesForSeason(String seasonId) {
        return dailyDiaryDataSource.getStoriesForSeason(seasonId);
    }

    @Override
    public void saveProgress(DailyDiaryProgress progress) {
        dailyDiaryProgressDataSource.saveProgress(progress);
    }

    @Override
    public void updateProgress(long currentProgressMillis, int completedDiaryDay, LocalDate lastCompletedDiaryDate) {
        dailyDiaryProgressDataSource.updateProgress(currentProgressMillis, completedDiaryDay, lastCompletedDiaryDate);
    }
}
