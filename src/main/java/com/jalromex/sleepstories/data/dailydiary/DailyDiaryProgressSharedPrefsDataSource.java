/*
 * Stores daily diary progress in SharedPreferences as a single JSON string converted with Moshi.
 * getProgress returns null when nothing is stored or the JSON cannot be parsed, and updateProgress
 * builds on that result, carrying over the stored start date or using today when nothing is
 * readable. Writes use apply, so the in-memory preferences change at once while the disk write
 * happens asynchronously.
 */
package com.jalromex.sleepstories.data.dailydiary;

import android.content.SharedPreferences;

import com.jalromex.sleepstories.data.model.DailyDiaryProgress;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import timber.log.Timber;

import java.io.IOException;

import org.threeten.bp.LocalDate;

public class DailyDiaryProgressSharedPrefsDataSource implements DailyDiaryProgressDataSource {

    private final static String TAG = "DDProgressSharedPrefsDS";

    private static final String DAILY_PROGRESS = "daily_diary_progress_data";
    /**
     * Shared by all instances; an adapter for DailyDiaryProgress is requested from it on each read
     * and write.
     */
    private static final Moshi moshi = new Moshi.Builder().build();

    private SharedPreferences preferences;

    public DailyDiaryProgressSharedPrefsDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public DailyDiaryProgress getProgress() {
        // The null default marks that no progress has been stored yet.
        String json = preferences.getString(DAILY_PROGRESS, null);

        if (json != null) {
            JsonAdapter<DailyDiaryProgress> jsonAdapter = moshi.adapter(DailyDiaryProgress.class);
            try {
                DailyDiaryProgress progress = jsonAdapter.fromJson(json);
                return progress;
            } catch (IOException | JsonDataException e) {
                e.printStackTrace();
                Timber.tag(TAG).d("Failed to parse privacy policy settings %s", e.getMessage());
            }
        }

        return null;
    }

    @Override
    public void saveProgress(DailyDiaryProgress userSettings) {
        String json = moshi.adapter(DailyDiaryProgress.class).toJson(userSettings);
        preferences.edit().putString(DAILY_PROGRESS, json).apply();
    }

    @Override
    public void updateProgress(long elapsedTimeInMs, int completedDays, LocalDate lastCompletedDate) {
        DailyDiaryProgress prefProgress = getProgress();
        if (prefProgress != null) {
            saveProgress(new DailyDiaryProgress(elapsedTimeInMs, completedDays, prefProgress.getDiaryStartedDate(), lastCompletedDate));
        } else {
            // With nothing readable stored, a new record starts today with a null completion date,
            // whatever lastCompletedDate was passed.
            saveProgress(new DailyDiaryProgress(elapsedTimeInMs, completedDays, LocalDate.now(), null));
        }
    }

}
