package tech.belvizo.semester.universities.domain.agents

import it.skrape.fetcher.NonBlockingFetcher
import it.skrape.fetcher.Request
import it.skrape.fetcher.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Fetches a page for skrape.it's Scraper with the app's OkHttp client, in place of skrape.it's own
 * AsyncFetcher, whose Ktor 1 client does not fit next to the app's Ktor. Each fetch is a GET of the
 * request's url with its user agent, timeout (milliseconds) and redirect setting.
 */
internal object AsyncFetcher : NonBlockingFetcher<Request> {

    private val client by lazy { OkHttpClient() }

    /**
     * A new Request for every Scraper, so a url set on one scraper does not leak into another.
     */
    override val requestBuilder: Request get() = Request()

    override suspend fun fetch(request: Request): Result = withContext(Dispatchers.IO) {
        val call = client.newBuilder()
            .callTimeout(request.timeout.toLong(), TimeUnit.MILLISECONDS)
            .followRedirects(request.followRedirects)
            .build()
            .newCall(
                okhttp3.Request.Builder()
                    .url(request.url)
                    .header("User-Agent", request.userAgent)
                    .build()
            )
        // A failed connection throws here; an HTTP error status still gives a Result.
        call.execute().use { response ->
            Result(
                responseBody = response.body?.string().orEmpty(),
                responseStatus = Result.Status(response.code, response.message),
                contentType = response.header("Content-Type"),
                headers = response.headers.toMap(),
                // The url after redirects, so relative links resolve against the page served.
                baseUri = response.request.url.toString(),
                cookies = emptyList(),
            )
        }
    }
}
