/*
 * Passes Lottie animation URLs from loaded content to r_2.h, along with the held Context.
 */
package com.jalromex.sleepstories.networking

import android.content.Context

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.content.MyDayTimeSlotStaticResponse

import ua.r_2

class LottieDataSource(private val context: Context) {

    /**
     * Only breathing stories count, and each one yields two calls: animationUrl, then
     * introAnimationUrl.
     */
    fun cacheLottieBreathingAnimations(newLoadedStories: List<Story>) =
        newLoadedStories.filter { it.isBreathing() }.forEach {
            r_2.h(context, it.animationUrl)
            r_2.h(context, it.introAnimationUrl)
        }

    fun cacheMyDayLottieAnimations(myDayTimeSlots: List<MyDayTimeSlotStaticResponse>?) {
        // A null list makes no calls.
        myDayTimeSlots?.forEach { r_2.h(context, it.characterUrl) }
    }
}
