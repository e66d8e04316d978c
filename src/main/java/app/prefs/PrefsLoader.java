package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * An async loader for {@link app.prefs.PerfPrefs}.
 *
 * <p>Its only method, {@link #run}, is called from the <code>PerfPrefs</code> executor, to load
 * the {@link android.content.SharedPreferences} without blocking the calling thread.
 */
public final class PrefsLoader implements Runnable {
	/** The {@link PerfPrefs} to be loaded, when invoked. */
	public final PerfPrefs target;

	/** The context used to get {@link SharedPreferences}. */
	public final Context context;

	public PrefsLoader(PerfPrefs target, Context context) {
		this.target = target;
		this.context = context;
	}

	@Override
	public final void run() {
		PerfPrefs target = this.target;
		Context context = this.context;
		SharedPreferences prefs = target.prefs;
		// Several loaders can be queued before the first one finishes; skipping when prefs is
		// already set keeps a later run from replacing it.
		if (prefs != null || context == null) {
			return;
		}

		// Mode 0 is Context.MODE_PRIVATE.
		target.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
	}
}
