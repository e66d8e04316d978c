/*
 * Keeps each dialog's display state and message text in SharedPreferences as two JSON maps keyed
 * by DialogType, serialized with Moshi. Every public method loads the whole map for its key, reads
 * or changes one entry, and writes the whole map back. No map is cached between calls; only the
 * Moshi instance, types and adapters are kept, and they are built lazily on first use. Missing or
 * unparseable JSON is treated as an empty map, so the next write replaces it.
 */
package com.jalromex.sleepstories.data.account

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import sharedprefs.putString
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class DialogStateSharedPrefsDataSource(
    private val prefs: SharedPreferences
) : DialogStateDataSource {

    /**
     * Lazy, so Moshi is not built until the first load or save; both adapters below are created
     * from this one instance.
     */
    private val moshi: Moshi by lazy {
        createMoshi()
    }

    private val type: Type by lazy {
        createValuesType()
    }

    private val jsonAdapter: JsonAdapter<MutableMap<DialogType, Int>> by lazy {
        moshi.adapter(type)
    }

    private val typeDialogMessage: Type by lazy {
        createDialogMessageType()
    }

    private val jsonAdapterDialogMessageAdapter: JsonAdapter<MutableMap<DialogType, String>> by lazy {
        createDialogMessageAdapter()
    }

    // Stored dialog states: 0 = reset, 1 = should be shown, 2 = already seen
    override fun shouldShowDialog(dialogType: DialogType): Boolean {
        val values = loadValues()
        val dialogState = values[dialogType]
        // A dialog with no entry counts as not to be shown, and so do states 0 and 2.
        return dialogState != null && dialogState == 1
    }

    override fun setShouldShowDialog(dialogType: DialogType) {
        val values = loadValues()
        // The full map is loaded first so other dialogs' entries survive, because setValues
        // replaces the whole stored JSON.
        values[dialogType] = 1
        setValues(values)
    }

    override fun setDialogAlreadySeen(dialogType: DialogType) {
        val values = loadValues()
        values[dialogType] = 2
        setValues(values)
    }

    override fun resetDialogState(dialogType: DialogType) {
        val values = loadValues()
        values[dialogType] = 0
        setValues(values)
    }

    override fun getDialogMessage(dialogType: DialogType): String {
        val dialogMessage = loadDialogMessages()[dialogType]
        // A dialog with no stored message gives an empty string, never null.
        return dialogMessage ?: ""
    }

    override fun setDialogMessage(dialogType: DialogType, text: String) {
        val messages = loadDialogMessages()
        messages[dialogType] = text
        saveDialogMessages(messages)
    }

    override fun wasDialogAlreadyShown(dialogType: DialogType): Boolean {
        val values = loadValues()
        val dialogState = values[dialogType]
        // Only state 2 counts; no entry, 0 or 1 all return false.
        return dialogState != null && dialogState == 2
    }

    private fun loadDialogMessages(): MutableMap<DialogType, String> {
        // The "{}" default makes a missing key parse to an empty map instead of failing.
        val json = prefs.getString(DIALOG_MESSAGES_KEY, "{}")
        val values = try {
            jsonAdapterDialogMessageAdapter.fromJson(json ?: "{}")
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }

        // A parse failure, or JSON that is literally null, yields a new empty HashMap, so callers
        // can always put into the result.
        return values ?: HashMap()
    }

    private fun loadValues(): MutableMap<DialogType, Int> {
        val json = prefs.getString(DIALOG_STATE_KEY, "{}")
        val values = try {
            jsonAdapter.fromJson(json ?: "{}")
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }

        return values ?: HashMap()
    }

    private fun saveDialogMessages(dialogMessages: MutableMap<DialogType, String>?) {
        val json = jsonAdapterDialogMessageAdapter.toJson(dialogMessages)
        prefs.putString(DIALOG_MESSAGES_KEY, json)
    }

    /**
     * Serializes the entire map, overwriting whatever JSON was stored under DIALOG_STATE_KEY.
     */
    private fun setValues(values: MutableMap<DialogType, Int>?) {
        val json = jsonAdapter.toJson(values)
        prefs.putString(DIALOG_STATE_KEY, json)
    }

    private fun createDialogMessageAdapter(): JsonAdapter<MutableMap<DialogType, String>> =
        moshi.adapter(typeDialogMessage)

    companion object {
        private const val DIALOG_STATE_KEY = "dialogStateKey"
        private const val DIALOG_MESSAGES_KEY = "dialogMessagesKey"
        private fun createDialogMessageType(): ParameterizedType =
            Types.newParameterizedType(
                Map::class.java,
                DialogType::class.java,
                String::class.java
            )

        @JvmStatic
        fun createMoshi(): Moshi = Moshi.Builder().build()

        // javaObjectType gives the boxed Integer class, because a generic type argument cannot be
        // the primitive int that Int::class.java would give.
        private fun createValuesType(): ParameterizedType =
            Types.newParameterizedType(
                Map::class.java,
                DialogType::class.java,
                Int::class.javaObjectType
            )
    }
}
