/*
 * Sends text to the Cartesia text-to-speech service in three ways: a single POST whose audio bytes
 * are saved as an mp3 in the app cache, a WebSocket session handed to the caller's block, and an
 * SSE stream parsed into response objects emitted as a flow. Each call first reads the current
 * settings for the API key and version. These are sent as headers over HTTP and as query
 * parameters for the WebSocket. All requests share one CIO client with fixed timeouts and retries
 * on connect timeouts.
 */
package tech.belvizo.semester.tts.data.cartesia

import android.content.Context
import androidx.core.net.toUri
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.readUTF8Line
import java.io.FileOutputStream
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.tts.data.cartesia.models.request.CartesiaAudioRequest
import tech.belvizo.semester.tts.data.cartesia.models.request.CartesiaAudioStreamRequest
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaAudioResponse
import tech.belvizo.semester.tts.data.cartesia.models.toCartesiaVoice
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.utils.fileName

class CartesiaTTS(private val context: Context, val settingsManager: AppDataManager) {
    /**
     * A JVM system property can override the base URL; otherwise the public API host is used.
     */
    private val baseUrl = System.getProperty("cartesia.base.url", "https://api.cartesia.ai")
    private val webSocketEndPoint = baseUrl.replaceFirst("http", "ws") + "/tts/websocket"

    private val bytesEndPoint = "$baseUrl/tts/bytes"
    val sseEndPoint = "$baseUrl/tts/sse"
    /**
     * Encodes the request bodies, with encodeDefaults on so that properties left at their default
     * values still appear in the JSON sent.
     */
    val json = Json {
        encodeDefaults = true
        coerceInputValues = true
        ignoreUnknownKeys = true
        isLenient = true
    }

    val client = HttpClient(CIO) {
        install(WebSockets)
        install(ContentNegotiation) {
            json(Json {
                coerceInputValues = true
                isLenient = true
                ignoreUnknownKeys = true
            })
        }
        install(HttpTimeout) {
            requestTimeoutMillis = 120000
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 120000
        }
        // Up to 4 extra attempts, but only when the connection times out; error statuses and other
        // exceptions are not retried here.
        install(HttpRequestRetry) {
            maxRetries = 4
            retryOnExceptionIf { _, cause ->
                cause is io.ktor.client.network.sockets.ConnectTimeoutException
            }
        }
    }

    /**
     * Any failure, whether network, non-OK status or file write, ends up in the returned Result;
     * on success it holds the Uri of the cached mp3.
     */
    suspend fun convertToAudio(text: String, ttsModel: TtsModel) = runCatching {
        val fileName = fileName(text)
        val settings = settingsManager.getSettings()
        val audioRequest = CartesiaAudioRequest(
            transcript = CartesiaUtils.parseTextForTts(text),
            voice = ttsModel.toCartesiaVoice()
        )
        val response = client.post(bytesEndPoint) {
            header("Cartesia-Version", settings.cartesiaHeaders.cartesiaVersion)
            header("X-API-Key", settings.cartesiaHeaders.apiKey)
            contentType(ContentType.Application.Json)
            setBody(json.encodeToString<CartesiaAudioRequest>(audioRequest))
        }
        // Any status other than 200 throws, which runCatching turns into a failed Result.
        if (response.status != HttpStatusCode.OK) {
            throw Exception("Something went wrong")
        }
        val file = context.cacheDir.resolve("$fileName.mp3")
        // The whole body is read into memory before writing, and an existing file with the same
        // name is overwritten.
        FileOutputStream(file).use { it.write(response.readBytes()) }
        file.toUri()
    }

    /**
     * The caller's block runs inside the open session, and Ktor closes the session once the block
     * returns, so all sending and receiving must happen within it.
     */
    suspend fun openWebSocketConnection(webSocketSession: suspend DefaultClientWebSocketSession.() -> Unit) {
        val settings = settingsManager.getSettings()
        client.webSocket(
            webSocketEndPoint,
            request = {
                parameter("api_key", settings.cartesiaHeaders.apiKey)
                parameter("cartesia_version", settings.cartesiaHeaders.cartesiaVersion)
            }
        ) {
            webSocketSession()
        }
    }

    /**
     * The flow is cold, so a new request is made each time it is collected.
     */
    fun streamAudio(text: String, ttsModel: TtsModel) = flow<CartesiaAudioResponse> {
        val fileName = fileName(text)
        val settings = settingsManager.getSettings()
        // The context id reuses the name derived from the text, and word timestamps are requested
        // with the audio.
        val audioRequest = CartesiaAudioStreamRequest(
            transcript = CartesiaUtils.parseTextForTts(text),
            voice = ttsModel.toCartesiaVoice(),
            context_id = fileName,
            add_timestamps = true
        )
        // Using execute keeps the response open inside the block, so events are read as they
        // arrive instead of being buffered first.
        client.preparePost(sseEndPoint) {
            header("Cartesia-Version", settings.cartesiaHeaders.cartesiaVersion)
            header("X-API-Key", settings.cartesiaHeaders.apiKey)
            contentType(ContentType.Application.Json)
            setBody(json.encodeToString<CartesiaAudioStreamRequest>(audioRequest))
        }.execute { response ->
            if (response.status == HttpStatusCode.OK) {
                val channel = response.bodyAsChannel()
                while (!channel.isClosedForRead) {
                    // A line may be up to 1048576 characters; a null at the end of the stream
                    // stops the loop.
                    val line = channel.readUTF8Line(1048576) ?: break

                    // Only SSE "data:" lines are used; for example "data: {...}" yields "{...}",
                    // while event names, comments and blank lines are ignored.
                    if (line.startsWith("data:")) {
                        val jsonData = line.removePrefix("data:").trim()
                        if (jsonData.isNotEmpty()) {
                            // Events that fail to parse are skipped
                            runCatching {
                                // This uses the default Json rather than the lenient instance
                                // above, so an event with unknown keys fails to parse and is
                                // dropped.
                                Json.decodeFromString<CartesiaAudioResponse>(jsonData)
                            }.getOrNull()?.let { result -> emit(result) }
                        }
                    }
                }
            } else {
                // A non-OK status ends the flow with this exception for the collector.
                throw Exception("Something went wrong, ${response.status}")
            }
        }
    }
}
