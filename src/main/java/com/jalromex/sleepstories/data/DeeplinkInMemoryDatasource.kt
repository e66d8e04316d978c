/*
 * Holds a single deeplink Intent in memory; null when none set.
 */
package com.jalromex.sleepstories.data

import android.content.Intent

class DeeplinkInMemoryDatasource(){
    var deeplinkIntent: Intent? = null
}
