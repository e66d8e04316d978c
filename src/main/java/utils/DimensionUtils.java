package utils;

/** The older screens' dimension helper under the package some of them import it from. */
public class DimensionUtils extends com.jalromex.sleepstories.util.DimensionUtils {
}
