/*
 * Searches the Pexels photo search endpoint for a query and turns the results into ImageItem
 * values. Each invoke reads the API key from AppDataManager settings and sends it as the
 * Authorization header. It decodes the JSON into the nested serializable classes and keeps each
 * photo's large image URL and photographer name. One HttpClient is built per instance and reused
 * by every call.
 */
package tech.belvizo.semester.core.domain.usecases

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import tech.belvizo.semester.core.data.models.ImageItem

class FetchPexelsImagesUseCase(
    private val appDataManager: AppDataManager
) {

    @Serializable
    data class PexelsPhoto(
        val src: Src,
        val photographer: String
    )

    @Serializable
    data class PexelsResponse(
        val photos: List<PexelsPhoto>
    )

    @Serializable
    data class Src(
        val large: String
    )

    private val client: HttpClient = HttpClient(Android) {
        install(ContentNegotiation) {
            // ignoreUnknownKeys lets decoding skip the response fields that these classes do not
            // declare.
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
            })
        }
    }

    suspend operator fun invoke(query: String): List<ImageItem> = withContext(Dispatchers.IO) {
        // getOrThrow makes a failed settings read throw out of invoke instead of returning an
        // empty list.
        val settings = appDataManager.getAppSettings().getOrThrow()
        // The JVM system property pexels.base.url can replace the default host, with the path
        // appended after it.
        val response = client.get(System.getProperty("pexels.base.url", "https://api.pexels.com") + "/v1/search") {
            headers {
                append("Authorization", settings.pexelsApiKey)
            }
            parameter("query", query)
            // Asks for 15 photos per request, and no page parameter is sent.
            parameter("per_page", 15)
        }.body<PexelsResponse>()
        // Only the mapping is guarded; a failure there yields an empty list
        runCatching {
            response.photos.map { ImageItem(it.src.large, it.photographer) }
        }.getOrDefault(emptyList())
    }
}
