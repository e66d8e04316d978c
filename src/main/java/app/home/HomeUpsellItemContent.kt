/*
 * Emits the upsell item of the home list. It builds one full-width layout node with the home
 * background by hand. Inside that node it places the upsell banner between spacers of 10 and 20,
 * but only when the home data has a banner. When it has none, the node is emitted empty. The calls
 * on the composer run in a fixed order, from the check on changed, through node creation and the
 * updaters, to the closing C and J calls.
 */
package app.home

import app.ui.adjustedSpacing
import app.home2.UpsellBanner
import b2.c2_2
import com.jalromex.sleepstories.domain.home.HomeData
import com.jalromex.sleepstories.domain.home.HomeUpsellBanner
import layout.h3_2
import layout.k3_2
import layout.q2_2
import f1.i5_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class HomeUpsellItemContent(
    private val homeData: HomeData?,
    private val actions: HomeSettings,
    private val onBannerClick: Function1<Any?, Any?>
) : Function3<LazyItemScope, f1.q_2, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: f1.q_2, changed: Int) {
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val companion = u1.j_2.a_2.a
            // Full-width modifier with HomeBackgroundColor behind it. It is materialized against
            // the composer further down.
            val modifier = y.p_2.b(
                h3_2.s(h3_2.d(companion, 1.0f)),
                HomeBackgroundColor,
                c2_2.a
            )
            // Column layout emitted by hand: measure policy, layout node and its updaters
            val measurePolicy = e0.y_2.a(e0.c_2.c, u1.d_2.a_2.l, composer, 0)
            val compositeKeyHash = composer.w().hashCode()
            val localMap = composer.y()
            val materializedModifier = u1.i_2.d(composer, modifier)
            val nodeFactory = u2.g_2.a_2.b_4
            // If u returns null, f1.l.b runs and a NullPointerException is thrown before any node
            // is started.
            if (composer.u() == null) {
                f1.l.b()
                throw NullPointerException()
            }
            composer.s()
            // When m is true, the node factory is handed to D. Otherwise A is called instead.
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.A()
            }
            // Five updaters follow: measure policy, local map, composite key hash, the h entry,
            // then the materialized modifier.
            i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
            i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g)
            i5_2.b(composer, u2.g_2.a_2.h)
            i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier)
            val banner: HomeUpsellBanner? = homeData?.upsellBanner
            if (banner == null) {
                // Each branch passes its own key to M, so the banner and no-banner paths differ
                // only by that key.
                composer.M(1093583201)
            } else {
                composer.M(1093583202)
                // Spacing is passed through adjustedSpacing: 10 above the banner and 20 below it.
                k3_2.b(composer, adjustedSpacing(h3_2.e(companion, 10)))
                UpsellBanner(
                    q2_2.h(
                        h3_2.d(companion, 1.0f),
                        actions.upsellBannerPadding,
                        0.0f,
                        2
                    ),
                    actions,
                    banner,
                    onBannerClick,
                    composer,
                    0
                )
                k3_2.b(composer, adjustedSpacing(h3_2.e(companion, 20)))
            }
            // C and J run after either branch, so both paths close the same way.
            composer.C()
            composer.J()
        } else {
            composer.v()
        }
    }
}
