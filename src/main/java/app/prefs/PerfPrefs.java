/*
 * Lazily created singleton that loads its SharedPreferences on a single background thread through
 * PrefsLoader and writes typed values with apply. Until loading finishes, each put method starts a
 * load and returns without storing, so writes made in that window are dropped.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import eg.e_2;
import zh.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Handles the {@link android.content.SharedPreferences} for Firebase Performance. */
public final class PerfPrefs {
	public static final a_2 logger = a_2.d();
	public static PerfPrefs instance;

	/**
	 * Volatile, so a value set on the executor thread is seen by callers on other threads.
	 */
	public volatile SharedPreferences prefs;

	public final ExecutorService executor;

	/**
	 * Returns null when e_2.c() throws IllegalStateException, which makes loadPrefsAsync return
	 * without loading.
	 */
	public static Context getAppContext() {
		try {
			e_2.c();
		} catch (IllegalStateException exception) {
			return null;
		}

		e_2 app = e_2.c();
		app.a();
		return app.a;
	}

	@SuppressLint("ThreadPoolCreation")
	public static synchronized PerfPrefs getInstance() {
		if (instance == null) {
			instance = new PerfPrefs(Executors.newSingleThreadExecutor());
		}
		return instance;
	}

	public PerfPrefs(ExecutorService executor) {
		this.executor = executor;
	}

	/**
	 * Calls made before prefs is set can each queue a PrefsLoader. Its run method rechecks prefs,
	 * so later loaders return early.
	 */
	public final synchronized void loadPrefsAsync(Context context) {
		if (this.prefs != null) return;
		if (context == null) return;

		this.executor.execute(new PrefsLoader(this, context));
	}

	public final void putDouble(String key, double value) {
		if (this.prefs == null) {
			loadPrefsAsync(getAppContext());
			if (this.prefs == null) {
				return;
			}
		}
		// Stores the raw IEEE bits, for example 1.0 as 0x3FF0000000000000L; read the value back
		// with Double.longBitsToDouble.
		this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
	}

	public final void putLong(String key, long value) {
		if (this.prefs == null) {
			loadPrefsAsync(getAppContext());
			if (this.prefs == null) {
				return;
			}
		}
		this.prefs.edit().putLong(key, value).apply();
	}

	public final void putString(String key, String value) {
		if (this.prefs == null) {
			loadPrefsAsync(getAppContext());
			if (this.prefs == null) {
				return;
			}
		}
		// A null value removes the key instead of storing it.
		if (value == null) {
			this.prefs.edit().remove(key).apply();
		} else {
			this.prefs.edit().putString(key, value).apply();
		}
	}

	public final void putBoolean(String key, boolean value) {
		if (this.prefs == null) {
			loadPrefsAsync(getAppContext());
			if (this.prefs == null) {
				return;
			}
		}
		this.prefs.edit().putBoolean(key, value).apply();
	}
}
