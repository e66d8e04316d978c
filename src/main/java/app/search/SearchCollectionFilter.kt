/*
 * Joins a list of collections with a resource of collection ids, returning the matched collections
 * in id order on success and a content error otherwise.
 */
package app.search

import api.errors.GenericConnectionException
import ui.components.Resource
import com.jalromex.sleepstories.data.model.search.SearchCollection
import kotlin.Pair

class SearchCollectionFilter(): Function1<Pair<List<SearchCollection>, Resource<List<String>>>,
  Resource<List<SearchCollection>>> {
    override fun invoke(it: Pair<List<SearchCollection>, Resource<List<String>>>): Resource<List<SearchCollection>> {
        if (it.second is Resource.Success) {
            // Ids with no matching collection are dropped, so collections a and b with ids [b, x,
            // a] give [b, a], and null data gives a null list.
            val list = it.second.data?.mapNotNull { id -> it.first.firstOrNull { it.id == id }}

            return Resource.Success(list, null, null)
        }

        val message = it.second.error?.message ?: GenericConnectionException(null).message.orEmpty()

        return Resource.ContentError(message)
    }
}
