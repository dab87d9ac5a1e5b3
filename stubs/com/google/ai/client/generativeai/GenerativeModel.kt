// Local stand-in for the Google AI client SDK (com.google.ai.client.generativeai, not served here):
// GenerativeModel. It speaks the Gemini REST protocol (v1beta generateContent and
// streamGenerateContent with server-sent events) over OkHttp. The host comes from the system
// property "gemini.base.url"; the real host is the default.
package com.google.ai.client.generativeai

import android.graphics.Bitmap
import com.google.ai.client.generativeai.type.Candidate
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.ImagePart
import com.google.ai.client.generativeai.type.Part
import com.google.ai.client.generativeai.type.TextPart
import com.google.ai.client.generativeai.type.UsageMetadata
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class GenerativeModel(
    val modelName: String,
    val apiKey: String,
    val generationConfig: GenerationConfig? = null,
    val systemInstruction: Content? = null,
) {

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse =
        withContext(Dispatchers.IO) {
            client.newCall(request("generateContent", prompt)).execute().use { response ->
                parseResponse(Json.parseToJsonElement(checked(response).body!!.string()).jsonObject)
            }
        }

    fun generateContentStream(vararg prompt: Content): Flow<GenerateContentResponse> = flow {
        client.newCall(request("streamGenerateContent?alt=sse", prompt)).execute().use { response ->
            val source = checked(response).body!!.source()
            while (true) {
                val line = source.readUtf8Line() ?: break
                if (!line.startsWith("data:")) continue
                val data = line.removePrefix("data:").trim()
                if (data.isEmpty()) continue
                emit(parseResponse(Json.parseToJsonElement(data).jsonObject))
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun request(method: String, prompt: Array<out Content>): Request {
        val model = if (modelName.contains("/")) modelName else "models/$modelName"
        val body = buildJsonObject {
            put("contents", JsonArray(prompt.map { it.toJson() }))
            systemInstruction?.let { put("systemInstruction", it.toJson()) }
            generationConfig?.let { config ->
                putJsonObject("generationConfig") {
                    config.temperature?.let { put("temperature", it) }
                    config.candidateCount?.let { put("candidateCount", it) }
                }
            }
        }
        return Request.Builder()
            .url("${baseUrl()}/v1beta/$model:$method")
            .header("x-goog-api-key", apiKey)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
    }

    private fun checked(response: Response): Response {
        if (!response.isSuccessful) {
            // Any non-2xx reply becomes an IOException carrying the status and the body, whereas
            // the SDK throws its own GoogleGenerativeAIException subtypes, such as ServerException
            // or InvalidAPIKeyException.
            throw IOException("Gemini request failed (HTTP ${response.code}): ${response.body?.string().orEmpty()}")
        }
        return response
    }

    private fun Content.toJson() = buildJsonObject {
        role?.let { put("role", it) }
        put("parts", buildJsonArray { parts.forEach { add(it.toJson()) } })
    }

    private fun Part.toJson() = buildJsonObject {
        when (this@toJson) {
            is TextPart -> put("text", text)
            is ImagePart -> putJsonObject("inline_data") {
                put("mime_type", "image/jpeg")
                put("data", Base64.getEncoder().encodeToString(image.toJpeg()))
            }
        }
    }

    private fun Bitmap.toJpeg(): ByteArray {
        val out = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    }

    /**
     * Only the role, the text parts and the token counts are read, so finish reasons, safety
     * ratings, prompt feedback and function calls are dropped. Unlike the SDK, a blocked prompt or
     * a stopped response raises no exception here.
     */
    private fun parseResponse(json: JsonObject): GenerateContentResponse {
        val candidates = json["candidates"]?.jsonArray.orEmpty().map { candidate ->
            val content = candidate.jsonObject["content"]?.jsonObject
            val parts = content?.get("parts")?.jsonArray.orEmpty().mapNotNull { part ->
                part.jsonObject["text"]?.jsonPrimitive?.content?.let { TextPart(it) }
            }
            Candidate(Content(content?.get("role")?.jsonPrimitive?.content, parts))
        }
        val usage = json["usageMetadata"]?.jsonObject?.let { usage ->
            fun count(name: String) = usage[name]?.jsonPrimitive?.int ?: 0
            UsageMetadata(count("promptTokenCount"), count("candidatesTokenCount"), count("totalTokenCount"))
        }
        return GenerateContentResponse(candidates, usage)
    }

    private companion object {
        const val BASE_URL_PROPERTY = "gemini.base.url"
        const val DEFAULT_BASE_URL = "https://generativelanguage.googleapis.com"

        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).trimEnd('/')

        // No read timeout: a long answer may take a while.
        val client: OkHttpClient by lazy { OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build() }
    }
}
