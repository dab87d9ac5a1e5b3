/*
 * Sends text to the OpenAI speech endpoint and saves the returned audio as an mp3 in the app
 * cache, returning its file Uri. convertToAudio encodes the request with the class's own json
 * instance, reads the API key from settings, posts through the single CIO client, and writes the
 * body to disk only on HTTP 200. Any failure, including a non-200 status, comes back as a failed
 * Result.
 */
package tech.belvizo.semester.tts.data.openai

import android.content.Context
import android.net.Uri
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.json.Json
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.tts.data.openai.models.OpenaiAudioRequest
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.utils.fileName

class OpenAiTTS(
    private val context: Context,
    private val appSettingsManager: AppDataManager
) {

    private val TAG = "OpenAiTTS"
    /**
     * The openai.base.url system property can override the host; it needs a trailing slash because
     * the path is appended directly.
     */
    private val baseUrl = System.getProperty("openai.base.url", "https://api.openai.com/") + "v1/audio/speech"
    /**
     * encodeDefaults puts request fields that are left at their default values into the body.
     */
    private val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        isLenient = true
    }
    private val client = HttpClient(CIO) {
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
            })
        }
        install(HttpTimeout) {
            // Connecting may take up to 60 s, while the whole request and socket inactivity each
            // allow 120 s.
            this.connectTimeoutMillis = 60000
            this.requestTimeoutMillis = 120000
            this.socketTimeoutMillis = 120000
        }
    }

    suspend fun convertToAudio(text: String, ttsModel: TtsModel): Result<Uri> {
        return runCatching {
            val fileName = text.fileName()
            val jsonRequest = json.encodeToString(
                serializer = OpenaiAudioRequest.serializer(),
                value = OpenaiAudioRequest(
                    model = ttsModel.apiId,
                    input = text,
                    voice = ttsModel.name
                )
            )
            // The key is read on every call, so a settings change applies to the next request; it
            // goes into the Authorization header exactly as stored.
            val apiKey = appSettingsManager.getSettings().openaiApiKey

            Log.d(TAG, "convertToAudio: Request => $jsonRequest")

            val response = client.post(baseUrl) {
                header("Authorization", apiKey)
                contentType(ContentType.Application.Json)
                setBody(jsonRequest)
            }

            Log.d(TAG, "invoke: Response, status: $response, ${response.headers}")

            if (response.status == HttpStatusCode.OK) {

                val file = File(context.cacheDir, "$fileName.mp3").apply {
                    FileOutputStream(this).use {
                        it.write(response.readBytes())
                        Log.d(TAG, "invoke: Reading bytes")
                    }
                }
                // Bytes are divided by 1,000,000, so a 2,500,000-byte file logs as 2.5.
                val fileSize = file.length() / 1000000f

                Log.d(TAG, "invoke: Download Complete, size: $fileSize, FileName: ${file.name}")
                Uri.fromFile(file)
            } else {
                Log.d(TAG, "invoke: Response -> ${response.bodyAsText()}")
                // The error body is only logged; runCatching turns this into a Result.failure with
                // a generic message.
                throw Exception("Something went wrong")
            }
        }
    }
}
