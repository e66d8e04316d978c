/*
 * For id 0, computes the offset of a start-aligned item from a size and a layout direction. For
 * any other id, it builds a PromoCodeSharedPrefsDataSource backed by default shared preferences,
 * using the Android context from a Koin scope.
 */
package layout

import com.jalromex.sleepstories.data.account.PromoCodeSharedPrefsDataSource
import androidx.compose.ui.unit.LayoutDirection
import prefs.PrefsHelpers
import org.koin.core.scope.Scope
import util.CommonHelpers

class SwitchedBiFunction(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                // Offset of a start-aligned item: bias -1, mirrored for right-to-left layouts.
                val size = first as Int
                // The bias factor is 1 - 1 = 0 for left-to-right and 1 + 1 = 2 for right-to-left.
                // With size 100, that gives an offset of 0 for Ltr and 100 for Rtl.
                return Math.round(
                    (1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f)
                )
            }
            else -> {
                // The second argument is not used in this branch.
                val scope = first as Scope
                return PromoCodeSharedPrefsDataSource(
                    PrefsHelpers.defaultSharedPreferences(
                        "getDefaultSharedPreferences(...)",
                        CommonHelpers.androidContext(scope),
                        0
                    )
                )
            }
        }
    }
}
