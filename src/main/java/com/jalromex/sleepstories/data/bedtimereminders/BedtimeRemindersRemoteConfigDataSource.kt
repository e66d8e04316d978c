/*
 * Loads the reminder titles and bodies from the bundled asset reminders_texts.json and parses it
 * with Moshi. The JSON is read as a top-level array of RemindersTexts objects. Read or parse
 * failures produce an empty list rather than an exception, and BedtimeRemindersManager treats an
 * empty list as "show no notification".
 */
package com.jalromex.sleepstories.data.bedtimereminders

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.nio.charset.Charset
import timber.log.Timber

class BedtimeRemindersRemoteConfigDataSource(val context: Context) {

    private val TAG = "RemindersRCDataSource"

    private val moshi: Moshi by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    /**
     * Sizes the buffer from available() and decodes it with the platform default charset. An
     * IOException is printed and the method returns null.
     */
    private fun loadJSONFromAsset(fileName: String): String? {
        var json: String? = null
        json = try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            String(buffer, Charset.defaultCharset())
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    fun getRemindersList(): List<RemindersTexts> {
        val jsonList = loadJSONFromAsset("reminders_texts.json")
        Timber.tag(TAG).d("Reminders rc json: %s", jsonList)

        // Builds the List<RemindersTexts> type at runtime so Moshi can produce an adapter for the
        // generic list.
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, RemindersTexts::class.java)
        val adapter: JsonAdapter<List<RemindersTexts>> = moshi.adapter(type)

        return try {
            val items = adapter.fromJson(jsonList)
            // A JSON null literal parses to null, which becomes an empty list here.
            items ?: arrayListOf()
        } catch (ioException: IOException) {
            Timber.tag(TAG).d("Parsing reminders json failed")
            ioException.printStackTrace()
            arrayListOf()
        } catch (moshiException: JsonDataException) {
            Timber.tag(TAG).d("Parsing reminders json failed")
            moshiException.printStackTrace()
            arrayListOf()
        }
    }
}
