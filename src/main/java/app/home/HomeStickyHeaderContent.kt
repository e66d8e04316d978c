/*
 * Renders the sticky header of the home list. It combines a top padding, the home header and the
 * profile's first name into one HeaderSection call.
 */
package app.home

import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.domain.home.HomeData
import com.jalromex.sleepstories.domain.home.HomeHeader
import layout.f2_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class HomeStickyHeaderContent(
    private val topPadding: Float,
    private val homeData: HomeData?,
    private val profile: Profile?,
    private val actions: HomeSettings,
    private val onTap: Function1<Any?, Any?>
) : Function4<LazyItemScope, Int, f1.q_2, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: f1.q_2,
        changed: Int
    ) {
        // Same gate as the footer but on bits 0x81 compared with 128, because this lambda takes an
        // extra index parameter.
        if (composer.B(changed and 1, (changed and 0x81) != 128)) {
            // topPadding is passed as the second float argument; the first is 0.
            val modifier = f2_2.d(u1.p_2.c(u1.j_2.a_2.a, -1.0f), 0.0f, topPadding, 1)
            val header: HomeHeader? = homeData?.header
            val firstName: String? = profile?.firstName
            HeaderSection(modifier, header, firstName, actions, onTap, composer, 0)
        } else {
            composer.v()
        }
    }
}
