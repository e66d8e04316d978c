/*
 * Wraps the remote playlist data source so that creating, removing and updating custom playlists
 * each yield a Single of Result instead of raw Retrofit responses. Every public method maps the
 * response with a private mapper and hands i_2 a second mapper that turns a Throwable into a
 * failure through ApiErrorMapper.mapThrowable. Updating also pairs the server response with all
 * stories from ContentRepository before mapping.
 */
package com.jalromex.sleepstories.data.playlist

import on.i

import android.annotation.SuppressLint
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import co.i_2
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistDatasource
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistResponse
import common.Result
import ui.components.ApiErrorMapper
import api.errors.GenericConnectionException
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

@SuppressLint("CheckResult")
class CustomPlaylistsRepository(
	private val customPlaylistDatasource: CustomPlaylistDatasource,
	private val contentRepository: ContentRepository
) {
	/**
	 * Builds the new playlist from the body's id and name, with the given story as its only entry,
	 * and a 2xx response with no body becomes a GenericConnectionException(null) failure.
	 */
	private fun mapCreatePlaylistWithStory(story: Story, response: Response<CustomPlaylistResponse>): Result<CustomPlaylist> {
		return if (response.isSuccessful) {
			response.body()?.let {
				Result.success(CustomPlaylist(it.id, it.name, listOf(story)))
			} ?: run {
				Result.failure(
					GenericConnectionException(null)
				)
			}
		} else {
			// Non-2xx statuses fall here, and ApiErrorMapper builds the error from the error body.
			val apiError = ApiErrorMapper.mapErrorBody(response.errorBody())
			Result.failure(apiError)
		}
	}

	private fun mapCreatePlaylistWithStoryError(e: Throwable): Result<CustomPlaylist> {
		return Result.failure(ApiErrorMapper.mapThrowable(ApiErrorMapper.instance, e))
	}

	fun createPlaylistWithStory(name: String, story: Story): Single<Result<CustomPlaylist>> {
		return i_2(
			SingleMap(customPlaylistDatasource.createPlaylistWithStory(name = name, story = story)) { response ->
				mapCreatePlaylistWithStory(story, response)
			}
		) { e -> mapCreatePlaylistWithStoryError(e) }
	}

	private fun mapCreatePlaylistResponse(response: Response<CustomPlaylistResponse>): Result<CustomPlaylist> {
		return if (response.isSuccessful) {
			response.body()?.let {
				// Unlike createPlaylistWithStory, the playlist starts with an empty story list.
				Result.success(CustomPlaylist(it.id, it.name, emptyList()))
			} ?: run {
				Result.failure(
					GenericConnectionException(null)
				)
			}
		} else {
			val apiError = ApiErrorMapper.mapErrorBody(response.errorBody())
			Result.failure(apiError)
		}
	}

	private fun mapCreatePlaylistError(e: Throwable): Result<CustomPlaylist> {
		return Result.failure(ApiErrorMapper.mapThrowable(ApiErrorMapper.instance, e))
	}

	fun createPlaylist(name: String): Single<Result<CustomPlaylist>> {
		return i_2(
			SingleMap(customPlaylistDatasource.createPlaylist(name = name)) { response ->
				mapCreatePlaylistResponse(response)
			}
		) { e -> mapCreatePlaylistError(e) }
	}

	/**
	 * The body is never read, so any 2xx status, even with an empty body, gives success(true).
	 */
	private fun mapRemovePlaylistResponse(response: Response<*>): Result<Boolean> {
		return if (response.isSuccessful) {
			Result.success(true)
		} else {
			val apiError = ApiErrorMapper.mapErrorBody(response.errorBody())
			Result.failure(apiError)
		}
	}

	private fun mapRemoveError(e: Throwable): Result<Boolean> {
		return Result.failure(ApiErrorMapper.mapThrowable(ApiErrorMapper.instance, e))
	}

	fun remove(playlist: CustomPlaylist): Single<Result<Boolean>> {
		return i_2(
			SingleMap(customPlaylistDatasource.removePlaylist(playlist)) { response ->
				mapRemovePlaylistResponse(response)
			}
		) { e -> mapRemoveError(e) }
	}

	/**
	 * first holds every story from ContentRepository and second holds the update response. An
	 * empty story list fails with GenericConnectionException(null) before the response status is
	 * checked, even if the update succeeded.
	 */
	private fun mapUpdatePlaylistPair(it: Pair<List<Story>, Response<CustomPlaylistResponse>>): Result<CustomPlaylist> {
		return if (it.first.isEmpty()) {
			Result.failure(GenericConnectionException(null))
		} else {
			if (it.second.isSuccessful) {
				// CustomPlaylist.from receives the full story list together with the response
				// body.
				it.second.body()?.let { playlist ->
					Result.success(CustomPlaylist.from(playlist, it.first))
				} ?: run {
					Result.failure(
						GenericConnectionException(null)
					)
				}
			} else {
				val apiError = ApiErrorMapper.mapErrorBody(it.second.errorBody())
				Result.failure(apiError)
			}
		}
	}

	private fun mapUpdatePlaylistError(e: Throwable): Result<CustomPlaylist> {
		return Result.failure(ApiErrorMapper.mapThrowable(ApiErrorMapper.instance, e))
	}

	/**
	 * storyIds are sent only to the server, and the stories in the result come from the full list
	 * fetched from ContentRepository.
	 */
	fun updatePlaylistWithStories(
		customPlaylist: CustomPlaylist,
		storyIds: List<String>
	): Single<Result<CustomPlaylist>> {
		// combines all stories with the update response
		val zipped = contentRepository.getAllStories()
			.i(
				customPlaylistDatasource.updatePlaylistWithStories(
					customPlaylist = customPlaylist,
					stories = storyIds
				)
			) { allStories, response -> Pair(allStories, response) }
		return i_2(
			SingleMap(zipped) { pair -> mapUpdatePlaylistPair(pair) }
		) { e -> mapUpdatePlaylistError(e) }
	}
}
