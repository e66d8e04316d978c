/*
 * One class serves two unrelated lambdas chosen by kind. Kind 0 draws a delete icon with content
 * description Delete, and any other kind builds a RecommendedPlaylistsSharedPrefsDataSource. The
 * argument types differ by branch, so p0 must be a composer for kind 0 and a Koin Scope otherwise.
 */
package app.ui.components

import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsSharedPrefsDataSource
import org.koin.core.scope.Scope

class DeleteOrPlaylistSourceLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as f1.q_2
                val i = p1 as Int
                if (composer.B(i and 1, (i and 3) != 2)) {
                    val delete = a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_delete, 6, composer)
                    y.i1_2.a(delete, "Delete", u1.j_2.a_2.a, null, null, 0.0f, null, composer, 440, 120)
                } else {
                    composer.v()
                }
                return Unit
            }
            else -> {
                val scope = p0 as Scope
                // The preferences come from SharedPreferencesFactory.create, given bs.k_2.a(scope)
                // and mode 0.
                return RecommendedPlaylistsSharedPrefsDataSource(
                    app.di2.SharedPreferencesFactory.create("getDefaultSharedPreferences(...)", bs.k_2.a(scope), 0)
                )
            }
        }
    }
}
