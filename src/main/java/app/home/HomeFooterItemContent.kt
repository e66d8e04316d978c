/*
 * Renders the home list's footer item from the optional home data, passing footer fields and the
 * sign visibility flag to HomeFooterSection.
 */
package app.home

import com.jalromex.sleepstories.domain.home.HomeData
import com.jalromex.sleepstories.domain.home.HomeFooter
import androidx.compose.foundation.lazy.LazyItemScope

internal class HomeFooterItemContent(
    private val homeData: HomeData?,
    private val actions: HomeSettings,
    private val isSignVisible: Boolean
) : Function3<LazyItemScope, f1.q_2, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: f1.q_2, changed: Int) {
        // The section is built only when this check passes. The check gets the low bit of changed,
        // and whether bits 0x11 differ from exactly 16. For example, changed = 16 gives false for
        // the second argument. On the other branch, only v is called.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val footer: HomeFooter? = homeData?.footer
            // A missing footer or field becomes an empty string here. Title and description,
            // however, stay nullable and reach the section as null.
            val backgroundImgUrl: String = footer?.backgroundImgUrl.orEmpty()
            val moshlingImgUrl: String = footer?.moshlingImgUrl.orEmpty()
            val title: String? = footer?.title
            val subtitle: String = footer?.subtitle.orEmpty()
            val description: String? = footer?.description
            val signText: String = footer?.signText.orEmpty()
            HomeFooterSection(
                actions,
                backgroundImgUrl,
                signText,
                moshlingImgUrl,
                title,
                subtitle,
                description,
                isSignVisible,
                composer,
                0
            )
        } else {
            composer.v()
        }
    }
}
