/*
 * Stores the profile icon list in SharedPreferences as one JSON string under a single key, using a
 * Moshi list adapter that is built lazily on first use.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.data.model.profiles.CharacterIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import analytics.TransformHelper
import java.io.IOException
import java.lang.reflect.Type

class ProfileIconsStorageSharedPrefsDataSource(val prefs: SharedPreferences) :
	ProfileIconsStorageDataSource {

	private val moshi: Moshi by lazy {
		val mahUnruly = Moshi.Builder()
		TransformHelper.combine(mahUnruly, mahUnruly)
	}

	/**
	 * Element type for the adapter, List of CharacterIcon, built explicitly because generic type
	 * arguments are erased at runtime.
	 */
	private val stringArrayType: Type = Types.newParameterizedType(List::class.java, CharacterIcon::class.java)
	private val jsonAdapter: JsonAdapter<List<CharacterIcon>> by lazy {
		moshi.adapter<List<CharacterIcon>>(stringArrayType)
	}

	override fun getResponse(): List<CharacterIcon>? {
		// With no saved string this returns null, the same value that makes the repository treat
		// the cache as empty.
		val response = prefs.getString(PROFILE_ICONS_RESPONSE_KEY, null) ?: return null
		return try {
			jsonAdapter.fromJson(response)
		} catch (e: IOException) {
			// Should the parse error be swallowed here?
			null
		} catch (e: JsonDataException) {
			// JSON that does not fit the CharacterIcon shape is also reported as null, the same as
			// having no entry.
			null
		}
	}

	override fun saveResponse(response: List<CharacterIcon>) {
		val json: String = jsonAdapter.toJson(response)

		// The androidx edit helper with default arguments applies the change asynchronously rather
		// than committing it.
		prefs.edit() {
			putString(PROFILE_ICONS_RESPONSE_KEY, json)
		}
	}

	/**
	 * Should any duplicate resource be removed on clear up?
	 */
	override fun clear() {
		prefs.edit() {
			remove(PROFILE_ICONS_RESPONSE_KEY)
		}
	}

	companion object {
		private const val PROFILE_ICONS_RESPONSE_KEY = "savedProfileIconsResponseKeyNew"
	}
}
