/*
 * Sends chat requests to a chat-completions endpoint in two ways: a one-shot reply through the
 * injected OpenAiApiService, and a streamed reply through its own Ktor CIO client that reads
 * server-sent event lines. Both paths first load app settings from AppDataManager and stop when
 * the stored API key is empty. Model names containing "o1" are handled apart: system messages are
 * dropped for one-shot replies, and streaming is refused. The Ktor client is built once per
 * instance with JSON negotiation, logging and 60-second timeouts.
 */
package tech.belvizo.semester.llm.data.openai

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.LlmSettings
import tech.belvizo.semester.llm.data.ModelResponse
import tech.belvizo.semester.utils.remove
import kotlin.time.Duration.Companion.seconds

class OpenAi(
    private val openaiRetrofit: OpenAiApiService,
    val appDataManager: AppDataManager
) : LlmService {

    /**
     * Taken from the JVM system property "openai.base.url" when set, so a custom value must end
     * with a slash because the path is appended directly. Only streamReply uses it; replyChat's
     * path comes from the service annotation.
     */
    private val BASE_URL = System.getProperty("openai.base.url", "https://api.openai.com/") + "v1/chat/completions"

    /**
     * Built when the instance is constructed and shared by every streamReply collection.
     */
    private val ktorClient = HttpClient(CIO) {
        configureHttpClient()
    }

    /**
     * Configures the HTTP client with necessary plugins
     */
    private fun HttpClientConfig<*>.configureHttpClient() {
        install(ContentNegotiation) {
            configureContentNegotiation()
        }

        install(Logging) {
            configureLogging()
        }

        install(HttpTimeout) {
            configureTimeouts()
        }
    }

    /**
     * Sets up JSON serialization configuration
     */
    private fun ContentNegotiationConfig.configureContentNegotiation() {
        json(Json {
            configureJson()
        })
    }

    /**
     * Configures the Json serialization behavior
     */
    private fun JsonBuilder.configureJson() {
        // Unknown response fields are skipped, and encodeDefaults makes default-valued request
        // properties, such as the stream flag, appear in the JSON body.
        ignoreUnknownKeys = true
        encodeDefaults = true
        isLenient = true
    }

    /**
     * Configures logging of HTTP requests
     */
    private fun LoggingConfig.configureLogging() {
        logger = object : Logger {
            override fun log(message: String) {
                Log.d("OpenAi", message)
            }
        }
        // INFO logs only request and response lines, so headers holding the key and message bodies
        // stay out of the log.
        level = LogLevel.INFO
    }

    /**
     * Configures timeout settings for HTTP requests
     */
    private fun HttpTimeoutConfig.configureTimeouts() {
        // 60 seconds becomes 60000 ms, applied alike to connecting, the whole request and socket
        // inactivity.
        val timeoutDuration = 60.seconds.inWholeMilliseconds
        connectTimeoutMillis = timeoutDuration
        requestTimeoutMillis = timeoutDuration
        socketTimeoutMillis = timeoutDuration
    }

    /**
     * Everything runs inside runCatching, so a failed settings load, a missing key, an HTTP error
     * or an empty choices list all come back as Result.failure rather than being thrown.
     */
    override suspend fun replyChat(settings: LlmSettings): Result<ModelResponse> {
        return runCatching {
            val appSettings = appDataManager.getAppSettings().getOrThrow()
            val openAiSettings = settings.toOpenAiChatSettings().let { chatSettings ->
                if (appSettings.openaiApiKey.isEmpty()) {
                    throw Exception("A fatal error occurred, contact the semester A.I team")
                }
                // If the model name contains "o1", remove the system messages
                if (chatSettings.model.contains("o1", ignoreCase = true)) {
                    // Case-insensitive substring match, so "O1-mini" with messages [system, user]
                    // is sent with only [user].
                    chatSettings.copy(messages = chatSettings.messages.filter { it.role != "system" })
                } else chatSettings
            }
            val response = openaiRetrofit.getChatCompletion(
                apiKey = appSettings.openaiApiKey,
                chatCompletionRequest = openAiSettings
            )
            val responseBody = response.body()
            when {
                // Checked before the generic failure branch so a 400 gets the model-unavailable
                // message instead.
                response.code() == 400 -> throw Exception("Model is Unavailable, Please try another one")
                response.isSuccessful.not() -> throw Exception("Something went wrong, Please try again")
            }
            responseBody?.let {
                // Only the first choice is used; an empty choices list throws from first().
                ModelResponse(
                    reply = responseBody.choices.first().message.content,
                    promptTokens = it.usage.prompt_tokens,
                    completionTokens = it.usage.completion_tokens,
                    totalTokens = it.usage.total_tokens,
                )
            }
                ?: throw Exception("Something went wrong, Please try again")
        }
    }

    /**
     * Cold flow: each collection reloads settings and makes a new request, and errors are thrown
     * into the collector instead of being wrapped in Result.
     */
    override fun streamReply(settings: LlmSettings): Flow<ModelResponse> = flow {
        val appSettings = appDataManager.getAppSettings().getOrThrow()
        // Setting stream on the LlmSettings copy happens before conversion, so the converted
        // request asks for a streamed reply.
        val streamSettings = settings.copy(stream = true).toOpenAiChatSettings()

        if (appSettings.openaiApiKey.isEmpty()) {
            throw Exception("A fatal error occurred, contact the semester A.I team")
        }
        // Refused before any network call is made.
        if (streamSettings.model.contains("o1", ignoreCase = true)) {
            throw Exception("Streaming is not supported for this model")
        }

        val request = ktorClient.preparePost(BASE_URL) {
            headers {
                // The stored key is sent exactly as saved, with no prefix added here.
                append(HttpHeaders.Authorization, appSettings.openaiApiKey)
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            }
            setBody(streamSettings)
        }
        // execute keeps the response open while the lambda reads the body as it arrives.
        request.execute { response ->
        if (!response.status.isSuccess()) {
            throw Exception("Something went wrong, Please try again")
        }
        val channel = response.bodyAsChannel()

        // Decode-only parser created per response; it lacks encodeDefaults because nothing is
        // encoded with it.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        val buffer = StringBuilder()
        while (!channel.isClosedForRead) {
            // A null read skips ahead, and the loop ends once the channel is closed.
            val line = channel.readUTF8Line(8192) ?: continue
            if (line.isBlank()) continue
            // A "data:" line starts a new event and discards any leftover partial text; a line
            // without the prefix is joined onto the buffer, so a chunk split over two lines
            // decodes after the second arrives.
            if (line.trim().startsWith("data:")) buffer.clear()
            buffer.append(line.trim())

            try {
                // Collectors receive a streamComplete marker at the end-of-stream line.
                if (buffer.toString().contains("data: [DONE]")) {
                    // After this marker, the "[DONE]" text is not JSON, so decoding below fails
                    // and the catch leaves it until the next data line clears it.
                    emit(
                        ModelResponse(
                            reply = "",
                            promptTokens = 0,
                            completionTokens = 0,
                            totalTokens = 0,
                            streamComplete = true,
                        )
                    )
                }
                // Strip the SSE prefix and give empty deltas a content field before decoding
                val data = buffer.toString()
                    .remove("data: ")
                    .replace("\"delta\":{},", "\"delta\":{\"content\":\"\"},")
                // The whole buffer must form one JSON chunk object, or a SerializationException
                // sends control to the catch.
                val chunk = json.decodeFromString(ChatCompletionChunk.serializer(), data)
                // Empty choices or a missing delta or content yield an empty reply rather than an
                // error.
                val content = chunk.choices.firstOrNull()?.delta?.content ?: ""
                emit(
                    ModelResponse(
                        reply = content,
                        promptTokens = chunk.usage?.prompt_tokens ?: 0,
                        completionTokens = chunk.usage?.completion_tokens ?: 0,
                        totalTokens = chunk.usage?.total_tokens ?: 0,
                        streamComplete = false,
                    )
                )
                // Cleared after a successful decode so the next line starts a fresh chunk.
                buffer.clear()
            } catch (e: SerializationException) {
                // Not a complete chunk yet; keep the buffered text and read on
            }
        }
        }
    }

}
