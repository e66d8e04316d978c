package logging;

import android.util.Log;

/** A tagged debug logger of the older screens (written: named by them, found nowhere). */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    public void log(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
