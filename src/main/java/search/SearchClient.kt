/*
 * Builds a search client from an app id and API key, then sends multi-index search queries through
 * it. The init block rejects blank credentials and adds JVM and Search version entries to the
 * configuration set. It takes its host list from SwitchSupplier case 0 and stores the resulting
 * requester in client. The search method reuses that requester, with path segments 1, indexes, *,
 * queries.
 */
package search

import cb.j_2
import cb.k
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SearchClient internal constructor(val appId: String, apiKey: String) {
    val client: L5.e_2

    init {
        val options = G5.c_2(null)
        // These checks run before the hosts and HTTP client are built, so a blank appId or apiKey
        // throws IllegalArgumentException.
        require(appId.isNotBlank()) { "`appId` is missing." }
        require(apiKey.isNotBlank()) { "`apiKey` is missing." }
        // Passing this works because appId is a constructor property and is already set when case
        // 0 reads it.
        val hostsSupplier = SwitchSupplier(this, 0)
        val configuration = H5.b_2()
        // The Java version from the system property is paired with "JVM" and added to the set
        // before the Search entry.
        System.getProperty("java.version").let { javaVersion -> G5.a_2("JVM", javaVersion) }
            .let((configuration.b as MutableSet<G5.a_2>)::add)
        G5.a_2(
            "Search",
            "3.0.0-beta.38"
        ).let((configuration.b as MutableSet<G5.a_2>)::add)
        val configurer = H5.e_2(appId, apiKey, options, configuration)
        val httpClient = k.a(j_2.b, configurer)
        val requester = M5.e_2(
            httpClient,
            options.a,
            options.c,
            options.b,
            hostsSupplier.invoke() as List<G5.e_2>
        )
        client = requester
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun search(requests: K5.g0_2): K5.m0_2 {
        val requester = client
        val requestType = typeOf<K5.g0_2>()
        val requestConfig = L5.b_2(
            listOf(
                "1",
                "indexes",
                "*",
                "queries"
            ),
            L5.a_2(D5.e_2.t(K5.g0_2::class, requestType, requestType.javaType), requests)
        )
        val responseType = typeOf<K5.m0_2>()
        return requester.a(requestConfig, null, D5.e_2.t(K5.m0_2::class, responseType, responseType.javaType))
    }
}
