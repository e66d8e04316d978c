/*
 * Holds one RoundedCornerShape, made once when the class loads by m0.g_2.b(11), for shared reuse.
 */
package app.playlist;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class AppConstants {
    public static final RoundedCornerShape defaultSize = m0.g_2.b(11);
}
