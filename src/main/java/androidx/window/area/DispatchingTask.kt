/*
 * A Function0 that chooses one of five behaviours by kind, casting target and argument to the
 * types that branch expects, so a mismatched pair fails with ClassCastException only when invoked.
 * The branches forward to a provider, pass a tile's story to longSignal, clear a flag and then run
 * an action, dispatch a menu request and return its result, or build a map from suggested names to
 * element indices.
 */
package androidx.window.area

import com.jalromex.sleepstories.data.account.LazyProvider
import com.jalromex.sleepstories.domain.StoryTileData
import app.search.ui.DispatchCallback
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import menu.TextMenuResult
import app.search.SearchViewModel
import selection.SelectionData
import ui.textmenu.TextContextMenuController
import ts.e_2
import ts.k_2
import ws.p_2
import xs.o_2

/**
 * Any kind other than 0 to 3 falls into the name-map branch.
 */
class DispatchingTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return SafeWindowAreaComponentProvider.a(
                target,
                argument as SafeWindowAreaComponentProvider
            )

            1 -> {
                val m: SearchViewModel = target as SearchViewModel
                m.longSignal(null, (argument as StoryTileData).story)
                return Unit
            }

            2 -> {
                val action = target as Function0<*>
                // The flag is cleared before the action runs, so the action already sees false.
                @Suppress("UNCHECKED_CAST")
                (argument as MutableState<Boolean>).value = false
                action.invoke()
                return Unit
            }

            3 -> {
                val data = target as TextContextMenuController
                val s = argument as SelectionData
                val internalUiHandle = data.hideAction
                val menuBuilder = LazyProvider(1, s)
                // Filled in by the callback; reading it before that fails like an uninitialised lateinit value.
                val resultRef = Ref.ObjectRef<Any?>()
                // resultRef is read as soon as d returns; if the callback has not set it by then,
                // the next line throws.
                data.dispatchHandle.d("dataBuilder", internalUiHandle, DispatchCallback(1, resultRef, menuBuilder))
                val result = resultRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result as TextMenuResult
            }

            else -> {
                val d = target as e_2
                val source = argument as ws.b_2

                // Maps every suggested name to the index of its element, rejecting names used twice.
                val nameMap = LinkedHashMap<String, Int>()
                val names = source.a
                o_2.d(d, source)

                for (i in 0 until d.e()) {
                    // An element whose list holds no p_2 entry, or more than one, gets null here
                    // and is skipped.
                    val suggestedName = d.h(i).filterIsInstance<p_2>().singleOrNull()
                    val sn = suggestedName?.names ?: continue

                    for (n in sn) {
                        if (nameMap.containsKey(n)) {
                            // The error wording says "enum value" when d.f() equals k_2.b_2.a, and
                            // "property" otherwise.
                            val plain = d.f() == k_2.b_2.a
                            val kindStr = if (plain) "enum value" else "property"
                            throw xs.k_2(
                                "The suggested name '" + n + "' for " + kindStr + " " + d.g(i) +
                                        " is already one of the names for " + kindStr + " " +
                                        d.g(nameMap.getValue(n)) + " in " + d
                            )
                        }
                        // For example, if element 0 has names a and b and element 2 has name b,
                        // element 2 throws on b and the message points to element 0.
                        nameMap.put(n, i)
                    }
                }

                // When no element has names, an empty map comes back. Otherwise the LinkedHashMap
                // keeps names in the order they were first seen.
                return if (nameMap.isEmpty()) emptyMap<String, Int>() else nameMap
            }
        }
    }
}
