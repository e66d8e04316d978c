/*
 * Dispatches one Function1 call to one of four behaviours chosen by branch, casting captured and
 * the argument to the types that behaviour expects, so a mismatched pairing fails with
 * ClassCastException. Branch 0 hands an account error to AccountCachingRepository, and branch 1
 * syncs playlist favourite flags from a story list and passes the playlist on. Branch 2 logs a
 * collection fetch error. Any other branch value builds a layout result into a caller-supplied
 * list and reports whether one was added.
 */
package com.jalromex.sleepstories.data.filters

import b2.c1_2

import com.jalromex.sleepstories.data.model.story.Story

import timber.log.Timber

import app.codec.b_2
import app.codec.p2_2
import app.codec.q2_2
import app.codec.r_2
import app.codec.t_2
import app.codec.u2_2

import app.navigation3.MainActivityViewModel

import io.reactivex.rxjava3.core.SingleEmitter

import app.playlist.details.PlaylistDetailsViewModel

import x0.s_2

class DispatchFunction2(
    val branch: Int,
    val captured: Any?
) : Function1<Any?, Any?> {
    override fun invoke(ex: Any?): Any? {
        return when (branch) {
            0 -> {
                AccountCachingRepository.handleAccountError(captured as SingleEmitter, ex as Throwable)
            }

            1 -> {
                val viewModel = captured as PlaylistDetailsViewModel
                val headerStories = ex as List<Story>?
                viewModel.playlist?.stories?.forEach { playlistItem ->
                    val headerStory = headerStories!!.firstOrNull {
                        it.id == playlistItem.id
                    }
                    // Flags always end up mirroring the list: with list ids {3} and playlist ids 3
                    // and 5, item 3 copies the list's flag and item 5 is set to false.
                    if (headerStory != null) {
                        playlistItem.isFavorited = headerStory.isFavorited
                    } else {
                        playlistItem.isFavorited = false
                    }
                }
                viewModel.playlistEvent.i(viewModel.playlist)
            }

            2 -> {
                val viewModel = captured as MainActivityViewModel
                val throwable = ex as Throwable
                // Timber.tag applies only to the next log call, so it must stay directly before
                // the e call.
                Timber.tag(viewModel.tag)
                Timber.e("Error fetching Deeplinked Collection %s", throwable.message)
            }

            else -> {
                // Builds a text layout result from the node's cached layout and adds it to the list
                val node = captured as s_2
                val results = ex as MutableList<Any?>

                val layoutCache = node.Y1()
                val colorProducer = node.Q
                val style = u2_2.e(
                    node.K,
                    if (colorProducer != null) colorProducer.a() else c1_2.j,
                    0L, null, 0L, null, 0, 0L, 16777214
                )

                val layoutDirection = layoutCache.o
                var result: q2_2? = null
                val layoutResult: q2_2?
                if (layoutDirection != null) {
                    val density = layoutCache.i
                    if (density != null) {
                        val text = b_2(layoutCache.a)
                        if (layoutCache.j != null && layoutCache.n != null) {
                            val constraints = layoutCache.p and 0x1fffffffcL.inv()
                            val maxLines = layoutCache.f
                            val softWrap = layoutCache.e
                            val overflow = layoutCache.d
                            val fontFamilyResolver = layoutCache.c
                            val placeholders = emptyList<Any?>()
                            val input = p2_2(
                                text, style, placeholders, maxLines, softWrap,
                                overflow, density, layoutDirection, fontFamilyResolver, constraints
                            )
                            val intrinsics = t_2(text, style, placeholders, density, fontFamilyResolver)
                            val paragraph = r_2(intrinsics, constraints, layoutCache.f, layoutCache.d)
                            layoutResult = q2_2(input, paragraph, layoutCache.l_2)
                        } else {
                            layoutResult = null
                        }
                    } else {
                        layoutResult = null
                    }
                } else {
                    layoutResult = null
                }
                if (layoutResult != null) {
                    results.add(layoutResult)
                    result = layoutResult
                }
                // True only when a result was added, so a results list of size 2 grows to 3 and
                // the caller gets true; otherwise the list is untouched and false is returned.
                result != null
            }
        }
    }
}
