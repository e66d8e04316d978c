/*
 * Tracks a reader's progress through the daily diary and decides which diary story may be played.
 * The constructor makes sure a progress record is stored, and the other methods then read
 * dailyDiaryRepository.getProgress() without a null check. Playability, the latest-story test and
 * refreshDailyDiary all compare story order with the completed day count and unlock the next day's
 * story only when isUnreadStoryAvailable allows it. Season and story fetches keep their handles in
 * two fields that disposeSubscriptions releases.
 */
package com.jalromex.sleepstories.data.dailydiary;

import c.b.b.c_2;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.data.model.DailyDiaryProgress;
import com.jalromex.sleepstories.data.model.DailyDiaryViewData;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.util.DateUtils;
import com.jalromex.sleepstories.util.StoryAccessChecker;
import com.jalromex.sleepstories.ui.soundscene.DailyDiaryListener;
import com.jalromex.sleepstories.ui.soundscene.SeasonsListener;

import timber.log.Timber;

import org.threeten.bp.LocalDate;

public class DailyDiaryManager {

    private static final String TAG = "DailyDiarManager";

    /**
     * Compared with the completed day count, where 0 means no diary day is finished yet, and with
     * a list size, where it tests for a non-empty result.
     */
    private static final int FIRST_DAY = 0;
    /**
     * Serves as the offset from the completed day to the next story's order, and as the default
     * argument to isUnreadStoryAvailable, where any positive value only enables the date check.
     */
    public static final int ALWAYS_AVAILABLE_ON_BACKEND = 1;

    private BaseApplication application;
    private DailyDiaryRepository dailyDiaryRepository;

    /**
     * Handles from the latest story and season fetches, kept so they can be disposed; null when
     * nothing is held.
     */
    private c_2 dailyDiaryStoriesSubscription;
    private c_2 dailyDiarySeasonsSubscription;

    public DailyDiaryManager(BaseApplication application, DailyDiaryRepository dailyDiaryRepository) {
        this.dailyDiaryRepository = dailyDiaryRepository;
        this.application = application;

        // Runs before any other method, so progress reads find a record from the first use on.
        initializeDailyDiary();
    }

    private DailyDiaryProgress generateInitialDailyDiaryProgress() {
        // Zero elapsed time, zero completed days, today as start date and no completion date, so
        // isUnreadStoryAvailable treats the first story as available straight away.
        return new DailyDiaryProgress(0L, 0, LocalDate.now(), null);
    }

    private void initializeDailyDiary() {
        // Seeds progress only when none can be read, so an existing readable record survives a
        // restart.
        if (dailyDiaryRepository.getProgress() == null) {
            DailyDiaryProgress initialProgress = generateInitialDailyDiaryProgress();
            dailyDiaryRepository.saveProgress(initialProgress);
        }
    }

    public void disposeSubscriptions() {
        // Each handle is disposed and then cleared, so a repeated call does nothing.
        if (dailyDiaryStoriesSubscription != null) {
            dailyDiaryStoriesSubscription.dispose();
            dailyDiaryStoriesSubscription = null;
        }
        if (dailyDiarySeasonsSubscription != null) {
            dailyDiarySeasonsSubscription.dispose();
            dailyDiarySeasonsSubscription = null;
        }
    }

    public void fetchSeasons(final SeasonsListener seasonsListener) {
        // The first handler passes the loaded seasons to the listener; the second reports failure
        // and logs the throwable's message.
        dailyDiarySeasonsSubscription = dailyDiaryRepository.getSeasonsWithStories()
                .a(seasonsListener::onSeasonsLoaded,
                        throwable -> {
                            if (seasonsListener != null) {
                                seasonsListener.onSeasonsFailed();
                            }
                            Timber.tag(TAG).d("Exception occurred while fetching Daily Diary Seasons from Firebase %s", throwable.getMessage());
                        });
    }

    public DailyDiaryProgress getDiaryProgress() {
        return dailyDiaryRepository.getProgress();
    }

    /**
     * Orders up to the completed count stay replayable; only the order one past it can unlock, and
     * then only if an unread story is available and StoryAccessChecker accepts the account.
     * Example: with 3 days completed, orders up to 3 return true, order 4 depends on date and
     * access, order 5 returns false.
     */
    public boolean isDailyStoryPlayable(Story story) {
        DailyDiaryProgress progress = dailyDiaryRepository.getProgress();
        if (story.order <= progress.getCompletedDiaryDay()) {
            return true;
        }
        if (story.order == progress.getCompletedDiaryDay() + 1 && isUnreadStoryAvailable()) {
            return StoryAccessChecker.isAccessible(story, application.getAccount());
        }
        return false;
    }

    /**
     * Uses the same next-order and date rule as isDailyStoryPlayable but skips the access check,
     * so a story can be the latest while the account cannot play it.
     */
    public boolean isStoryTheLatestStory(Story story) {
        DailyDiaryProgress progress = getDiaryProgress();
        return (progress.getCompletedDiaryDay() + ALWAYS_AVAILABLE_ON_BACKEND) == story.order && isUnreadStoryAvailable();
    }

    public boolean isUnreadStoryAvailable() {
        return isUnreadStoryAvailable(ALWAYS_AVAILABLE_ON_BACKEND);
    }

    /**
     * The argument only gates the check: zero or less returns false regardless of dates, while any
     * positive value gives true when no completion date is stored, or when DateUtils.daysBetween
     * from that date to today is above zero.
     */
    public boolean isUnreadStoryAvailable(long daysOfSeasonsAndStories) {
        DailyDiaryProgress progress = dailyDiaryRepository.getProgress();
        LocalDate now = LocalDate.now();
        LocalDate lastCompletedDate = progress.getLastDiaryCompletedDate();
        if (daysOfSeasonsAndStories > 0) {
            if (lastCompletedDate != null) {
                return DateUtils.daysBetween(lastCompletedDate, now) > 0;
            } else {
                return true;
            }
        }
        return false;
    }

    public void refreshDailyDiary(final DailyDiaryListener dailyDiaryListener) {
        // Read once before the fetch and captured by the callback, so the story choice uses the
        // count at fetch time while the view data reads progress again.
        int completedDiaryDay = dailyDiaryRepository.getProgress().getCompletedDiaryDay();
        // An earlier story fetch's handle is disposed before the field is replaced.
        if (dailyDiaryStoriesSubscription != null) {
            dailyDiaryStoriesSubscription.dispose();
        }
        dailyDiaryStoriesSubscription = dailyDiaryRepository.getStoriesAfterPosition(completedDiaryDay)
                .a(stories -> {
                    Timber.tag(TAG).d("Got scene information from Firebase, size: %d", stories.size());
                    if (stories.size() > FIRST_DAY) {
                        // stories.size() - 1 matters only for its sign: one returned story passes
                        // 0, so isAllRead is true; with two or more it follows the completion date
                        // check.
                        final boolean isAllRead = !isUnreadStoryAvailable(stories.size() - ALWAYS_AVAILABLE_ON_BACKEND);
                        // stories.get(1) is reached only when isAllRead is false, which needs at
                        // least two stories, so the index is in range. Example: 3 days completed,
                        // two stories, unread available gives the second story.
                        Story story = isAllRead || completedDiaryDay == FIRST_DAY ? stories.get(0) : stories.get(1);
                        dailyDiaryListener.onDailyDiaryLoaded(new DailyDiaryViewData(dailyDiaryRepository.getProgress(), story, isAllRead));
                    } else {
                        // An empty result reports the diary as unavailable instead of loading view
                        // data.
                        dailyDiaryListener.onDailyDiaryUnavailable();
                    }
                }, throwable -> {
                    // A failed fetch also reports the diary as unavailable, and the message is
                    // logged.
                    if (dailyDiaryListener != null) {
                        dailyDiaryListener.onDailyDiaryUnavailable();
                    }
                    Timber.tag(TAG).d("Exception occurred while fetching Daily Diary from Firebase %s", throwable.getMessage());
                });
    }

    /**
     * Passes all three values to the repository's updateProgress; no start date is supplied here.
     */
    public void saveDiaryProgress(long timestamp,
                                  int days,
                                  LocalDate lastCompletedDate) {
        dailyDiaryRepository.updateProgress(timestamp, days, lastCompletedDate);
    }
}
