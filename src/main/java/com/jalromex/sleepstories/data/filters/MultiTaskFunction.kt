/*
 * Groups six unrelated one-argument callbacks selected by `kind`: merging two last-played lists,
 * resetting caches from a new config, pruning date sets in a preferences store, lowercasing text
 * before passing it on, running an action and reporting false, and setting semantics on a node.
 * Each branch casts `target` and the argument to its own types, so a `kind` paired with the wrong
 * objects throws ClassCastException.
 */
package com.jalromex.sleepstories.data.filters

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import cc.ErrorMessageBuilder
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.model.config.AppConfig
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import r5.e_2

class MultiTaskFunction(
    val kind: Int,
    val target: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> LastPlayedPlaylistsRepository.combineLastPlayed(target as List<*>, p1 as List<*>)
            1 -> DataCacheManager.resetAllCachesWithConfig(target as DataCacheManager, p1 as AppConfig)
            2 -> {
                // Keeps only the entries that contain today's date and stores how many were kept
                val storage = target as jh.l
                val preferences = p1 as r5.a_2
                val countKey = jh.l.c
                var count = 0L
                // Only set-valued entries are touched; values of any other type are left as they
                // are.
                for (entry in preferences.a().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as e_2.a_2<Set<String>>
                        val dates = entry.value as Set<*>
                        val today = storage.b(System.currentTimeMillis())
                        // A kept set is replaced by a new set holding only today, not the original
                        // dates: a set containing some earlier date and today becomes just today.
                        if (dates.contains(today)) {
                            val elements = arrayOf(today)
                            val set = HashSet<String>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            // The new set starts empty and receives one element, so this duplicate
                            // check cannot fail here.
                            if (!set.add(element)) {
                                throw IllegalArgumentException(ErrorMessageBuilder.build(element, "duplicate element: "))
                            }
                            preferences.e(key, Collections.unmodifiableSet(set))
                            count += 1L
                            continue
                        }
                        // A set that does not contain today is removed entirely.
                        preferences.d(key)
                    }
                }
                // With no kept entries the count key is deleted instead of storing 0.
                if (count == 0L) {
                    preferences.d(countKey)
                } else {
                    preferences.e(countKey, count)
                }
                null
            }
            3 -> {
                val callback = target as Function1<Any?, *>
                val text = p1 as String
                // Locale.ENGLISH keeps the result independent of the device locale; under a
                // Turkish locale, for example, "I" would lowercase to a dotless i.
                val lowerCase = text.lowercase(Locale.ENGLISH)
                callback.invoke(lowerCase)
                Unit
            }
            4 -> {
                val action = target as Function0<*>
                action.invoke()
                false
            }
            else -> {
                val description = target as String
                val semantics = p1 as SemanticsPropertyReceiver
                c3.h0_2.c(semantics, description)
                c3.h0_2.e(semantics, 5)
                Unit
            }
        }
    }

}
