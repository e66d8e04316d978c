/*
 * Serves interactives parsed from a bundled JSON asset and answers activity summaries with a
 * default-constructed NetworkResponse. Each public call wraps an emit function in a
 * SourceObservable, whose emitter receives either the parsed value or an error. Neither isTablet
 * nor the summary request is read, so every call yields the same data.
 */
package com.jalromex.sleepstories.networking.restapi

import android.content.Context
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import json.JsonParserFactory
import jsonsetup.ParserFactories
import jsonutil.JsonFactories
import logging.Logger
import io.reactivex.rxjava3.core.Single
import reactive.SourceEmitter
import sources.SourceObservable

class MockInteractiveDataSource(
    val context: Context
) : InteractivesDataSource {
    /**
     * Phones and tablets get the same asset because isTablet is never used.
     */
    override fun getInteractives(isTablet: Boolean): Single<InteractivesResponse> {
        return SourceObservable<InteractivesResponse> { emitInteractives(it) }
    }

    private fun emitInteractives(it: SourceEmitter<InteractivesResponse>) {
        val response = parseMockJson(context)
        if (response != null) {
            it.onNext(response)
        } else {
            // A null parse result becomes a Throwable with no message.
            val throwable = Throwable()
            // Errors the emitter can no longer deliver go to the global handler
            if (!it.tryOnError(throwable)) {
                Logger.onError(throwable)
            }
        }
    }

    // Reads the bundled mock response from the assets
    private fun parseMockJson(context: Context): InteractivesResponse? {
        val builder = JsonParserFactory.Builder()
        val adapter = ParserFactories.create(builder, builder)
            .adapter(InteractivesResponse::class.java, JsonFactories.NO_ANNOTATIONS, null)
        // The use block closes the asset stream even if reading fails; a missing asset throws here
        // rather than reaching the null branch.
        val stringBuilder = context.assets.open("interactives_fixed_be_response.json").bufferedReader().use {
            it.readText()
        }
        return adapter.fromJson(stringBuilder)
    }

    override fun sendActivitySummary(interactiveSummaryRequest: InteractiveSummaryRequest): Single<NetworkResponse> {
        return SourceObservable<NetworkResponse> { emitActivitySummary(it) }
    }

    companion object {

        @JvmStatic
        fun emitActivitySummary(it: SourceEmitter<NetworkResponse>) {
            val response = NetworkResponse()
            it.onNext(response)
        }
    }
}
