/*
 * Runs Algolia searches against a single index, using credentials read from the app settings. Each
 * search builds a new SearchClient through client(), so the settings are read again on every call.
 * Any failure, including unavailable settings, is returned as a failed Result instead of being
 * thrown.
 */
package tech.belvizo.semester.core.data.algolia

import com.algolia.client.api.SearchClient
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.model.search.SearchForHits
import com.algolia.client.model.search.SearchMethodParams
import com.algolia.client.model.search.SearchResponse
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import java.net.URI

class Algolia(private val appDataManager: AppDataManager) {

    /**
     * getOrThrow throws when the settings lookup failed. search relies on its runCatching to turn
     * that into a failure.
     */
    private suspend fun client() : SearchClient {
        val appSettings = appDataManager.getAppSettings().getOrThrow()
        return SearchClient(
            appSettings.algoliaConfig.appID,
            appSettings.algoliaConfig.apiKey,
            // Hosts come from the "algolia.base.url" setting when it is set, else Algolia's own.
            System.getProperty("algolia.base.url")?.let { URI(it) }
                ?.let { ClientOptions(hosts = listOf(Host(it.host, protocol = it.scheme, port = it.port))) }
                ?: ClientOptions()
        )
    }

    /**
     * Sends one query and returns the hits of the first result. It returns an empty list when
     * there are no results or the first result has no hits.
     */
    suspend fun search(index: String, query: String) = kotlin.runCatching {
        (client().search(
            SearchMethodParams(
                listOf(
                    SearchForHits(
                        indexName = index,
                        query = query
                    )
                )
            )
        ).results.firstOrNull() as SearchResponse?)?.hits.orEmpty()
    }
}
