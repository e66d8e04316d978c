/*
 * Dispatches on id to four state handlers, each casting target and argument for its branch. Id 0
 * routes a resource result to the results or the state of a search view model. Id 1 sets progress
 * on a playlist details binding, and id 2 finishes the profile editing activity. Any other id
 * stores a new value on target, then runs three follow-up calls on it and returns true, where the
 * others return Unit.
 */
package app.search

import ui.components.Resource
import app.databinding.PlaylistDetailsBindingBase
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.settings.editprofile.EditProfileActivity
import androidx.lifecycle.i
import androidx.lifecycle.MutableLiveData

class StateCallback(val id: Int, val target: Any): Function1<Any?, Any> {
    public override fun invoke(p1: Any?): Any = when (id) {
        0 -> {
            target as SearchViewModel
            p1 as Resource<*>?

            if (p1 is Resource.Success<*>) (target.results as MutableLiveData<Any?>).i(p1.data) else if (p1 is Resource.ContentError<*>) target.state.i(GoalsViewModel.ErrorState(p1.message))
            Unit
        }

        1 -> {
            target as PlaylistDetailsFragment
            p1 as Int

            (target.binding as PlaylistDetailsBindingBase).setProgress(p1)
            Unit
        }

        2 -> {
            target as EditProfileActivity
            p1 as Unit

            target.finish()
            Unit
        }

        else -> {
            target as x0.p_2
            p1 as f3.b_2

            // Stores the new text in the existing substitution state or creates one, then invalidates the node
            val substitution = target.Z
            val placeholders: List<Nothing> = emptyList()
            // An equal value skips the cache update entirely, but the three calls after the branch
            // still run.
            if (substitution != null) {
                if (p1 != substitution.b) {
                    substitution.b = p1
                    val cache = substitution.d
                    // With no cache, only the stored value changes.
                    if (cache != null) {
                        val style = target.K
                        val resolver = target.L
                        val overflow = target.N
                        val softWrap = target.O
                        val maxLines = target.P
                        val minLines = target.Q
                        cache.a = p1
                        // The comparison is taken before cache.k is overwritten, so it checks the
                        // new style against the previous one.
                        val sameLayout = style.c(cache.k)
                        cache.k = style
                        if (!sameLayout) {
                            cache.q = cache.q shl 2
                            cache.l_2 = null
                            cache.n = null
                            cache.p = -1
                            cache.o = -1
                        }
                        cache.b = resolver
                        cache.c = overflow
                        cache.d = softWrap
                        cache.e = maxLines
                        cache.f = minLines
                        cache.g = placeholders
                        cache.q = cache.q shl 2 or 2L
                        cache.l_2 = null
                        cache.n = null
                        cache.p = -1
                        cache.o = -1
                    }
                }
            } else {
                // Without existing state, a new one is built from target.J and the value, then
                // given a fresh cache filled from the same target fields the update path copies.
                val newSubstitution = x0.p_2.a_2(target.J, p1)
                val cache = x0.e_2(p1, target.K, target.L, target.N, target.O, target.P, target.Q, placeholders)
                cache.d(target.Z1().j)
                newSubstitution.d = cache
                target.Z = newSubstitution
            }
            u2.k_2.f(target).Q()
            u2.k_2.f(target).P()
            u2.t_2.a(target)
            true
        }
    }
}
