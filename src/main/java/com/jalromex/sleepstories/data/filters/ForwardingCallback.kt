/*
 * One adapter implements three callback interfaces, and each method forwards to target cast to the
 * type it needs. Only the method matching target's actual type can succeed, and the others throw
 * ClassCastException.
 */
package com.jalromex.sleepstories.data.filters

import q6.i_2

import app.search.SearchCollectionFilter

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import t8.c4_2
import t8.e8_2
import t8.m8_2

import ui.components.n_2

class ForwardingCallback(
    val target: Any?
) : Consumer, Function, e8_2.b_2 {
    /**
     * The state argument is ignored, and only the event is forwarded.
     */
    override fun a(event: m8_2, state: c4_2.e_2) {
        (target as i_2).accept(event)
    }

    override fun accept(t: Any?) {
        AccountCachingRepository.consumeAccountResult(target as AccountConsumer, t)
    }

    override fun apply(t: Any): n_2 {
        return (target as SearchCollectionFilter).invoke(t) as n_2
    }
}
