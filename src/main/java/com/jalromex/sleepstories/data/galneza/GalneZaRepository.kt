/*
 * Loads GalneZa on the IO dispatcher, maps the response to the domain type and wraps the outcome
 * in a Resource. Any exception becomes a ContentError, so callers get a result instead of a thrown
 * error.
 */
package com.jalromex.sleepstories.data.galneza

import com.jalromex.sleepstories.domain.galneza.GalneZa
import com.jalromex.sleepstories.domain.galneza.toGalneZa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.components.Resource

class GalneZaRepository(
    private val galneZaDataSource: GalneZaDataSource
) {
    suspend fun getGalneZa(): Resource<GalneZa> = withContext(Dispatchers.IO) {
        // Mapping through toGalneZa happens inside the try block, so a failure while mapping also
        // becomes a ContentError.
        try {
            Resource.Success(galneZaDataSource.getGalneZa().toGalneZa(), null, null)
        } catch (e: Exception) {
            Resource.ContentError("Error loading exit survey", null, e)
        }
    }
}
