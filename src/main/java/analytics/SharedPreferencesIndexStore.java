/*
 * Keeps the record index in a shared IndexHolder and mirrors every change to the "kinesis_index"
 * preference, with a private lock serialising writes.
 */
package analytics;

import android.content.SharedPreferences;

/**
 * Keeps the Kinesis record index in memory and persists it to shared preferences.
 */
public final class SharedPreferencesIndexStore implements KinesisIndexStore {

    public final IndexHolder indexHolder;
    public final SharedPreferencesHolder holder;
    public final Object lock;

    public SharedPreferencesIndexStore(
            IndexHolder indexHolder,
            SharedPreferencesHolder holder
    ) {

        this.indexHolder = indexHolder;
        this.holder = holder;
        this.lock = new Object();

        // Overwrites whatever the holder held with the stored value, or 1 if none is stored.
        this.indexHolder.index = holder.preferences.getInt("kinesis_index", 1);
    }

    @Override
    public void increment() {
        synchronized (lock) {
            int index = indexHolder.index;
            // For example, a stored value of 5 becomes 6, both in memory and in the preference
            // written by apply.
            indexHolder.index = ++index;

            SharedPreferences.Editor editor = holder.preferences.edit();
            editor.putInt("kinesis_index", index);
            editor.apply();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // After clear the index is 0, unlike the default of 1 used when nothing is stored.
            indexHolder.index = 0;
            SharedPreferences.Editor editor = holder.preferences.edit();
            editor.putInt("kinesis_index", 0);
            editor.apply();
        }
    }

    @Override
    public int getIndex() {
        return indexHolder.index;
    }
}
