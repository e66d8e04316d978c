/*
 * Base for recommendations tied to an hour range, with subclass-supplied title and image.
 */
package com.jalromex.sleepstories.domain

abstract class Recommendation(open var startHour: Int, open var endHour: Int, open var type: String) {

    abstract val title: String
    abstract val imageUrl: String?
}
