/*
 * Mutable child record keyed by id, storing birth as year and month only.
 */
package com.jalromex.sleepstories.data.model

import java.time.YearMonth

data class ChildData(
    var id: String,
    var name: String,
    var dateOfBirth: YearMonth
)
