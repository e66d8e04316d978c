package app.playlist.details

import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.components.PlayerComponents
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.library.playlist.PlaylistState
import ui.components.DisposableUtils

class PlaylistUnlockContent(
    val state: PlaylistState,
    val fragment: PlaylistDetailsFragment,
) : fp.p_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.q_2
        val changed = p2 as Int
        if (composer.B(changed and 1, (changed and 3) != 2)) {
            val state = this.state
            // Unavailable renders no button at all. Loading and Loaded both show it.
            if (state != PlaylistState.UNAVAILABLE) {
                composer.M(2061541538)
                val loaded = state is PlaylistState.LOADED
                // The price suffix appears only for Loaded with a non-null priceText. For example,
                // "4.99" becomes "- 4.99", and anything else becomes "".
                val priceText = if (loaded) (state as PlaylistState.LOADED).priceText else null
                val title = if (priceText != null) "- " + priceText else ""
                val days: String
                if (loaded) {
                    composer.M(2061834023)
                    // durationInDays chooses the plural form and is also formatted into it.
                    val durationInDays = (state as PlaylistState.LOADED).durationInDays
                    days = (composer.z(AndroidCompositionLocals_androidKt.c_4) as Resources)
                        .getQuantityString(R.plurals.days, durationInDays, durationInDays)
                    composer.C()
                } else {
                    composer.M(2061996587)
                    composer.C()
                    // Any state other than Loaded, such as Loading, puts the literal "nan" into
                    // the button label.
                    days = "nan"
                }
                val modifier = u1.j_2.a_2.a
                val fillMaxWidth: u1.j_2 = e0.q2_2.j(e0.h3_2.d(modifier, 1.0f), 0.0f, 4f, 0.0f, 24f, 5)
                val measurePolicy: s2.w0_2 = e0.l.d(u1.d_2.a_2.e, false)
                val keyHash = composer.w().hashCode()
                val localMap: f1.y2_2 = composer.y()
                val materialized: u1.j_2 = u1.i_2.d(composer, fillMaxWidth)
                val nodeFactory = u2.g_2.a_2.b_4
                // A null from composer.u() throws NullPointerException before any node is emitted.
                if (composer.u() == null) {
                    f1.l.b()
                    throw NullPointerException()
                }
                // Emit the layout node holding the unlock button
                composer.s()
                if (composer.m()) {
                    composer.D(nodeFactory)
                } else {
                    composer.A()
                }
                f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
                f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
                f1.i5_2.a(composer, keyHash, u2.g_2.a_2.g)
                f1.i5_2.b(composer, u2.g_2.a_2.h)
                f1.i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
                // The button is 350 wide on tablets and 250 otherwise.
                val buttonModifier: u1.j_2 = if (DisposableUtils.isTablet(composer)) {
                    e0.h3_2.p(modifier, 350f)
                } else {
                    e0.h3_2.p(modifier, 250f)
                }
                val fragment = this.fragment
                // `or`, not `||`, so both the state and the fragment checks always run.
                val invalid = composer.L(state) or composer.l(fragment)
                var onClick = composer.g()
                // The click handler is rebuilt when either check is true or the stored value is
                // the f1.q_2.a_2.a sentinel. Otherwise the stored handler is reused.
                if (invalid || onClick == f1.q_2.a_2.a) {
                    onClick = PlaylistUnlockClickLambda(state, fragment)
                    composer.E(onClick)
                }
                // The loading flag is true only for PlaylistState.Loading.
                PlayerComponents.actionButton(
                    buttonModifier, onClick as Function0<*>, false, state is PlaylistState.LOADING,
                    a3.g_2.b(R.string.playlist_iap_unlock_text, arrayOf<Any>(days, title), composer),
                    composer, 1572864
                )
                composer.J()
            } else {
                composer.M(2052253256)
            }
            composer.C()
        } else {
            composer.v()
        }
        return Unit
    }
}
