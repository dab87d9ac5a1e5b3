// Local stand-in server for the outside services the app talks to, which cannot be reached here:
// OpenAI (chat completions, one-shot and streamed as server-sent events; speech), Gemini
// (generateContent and streamGenerateContent), Cartesia (speech as bytes, as server-sent events
// and over a WebSocket), Pexels (photo search and the photos it lists) and Algolia (multi-index
// queries). One Ktor server on a loopback port speaks each protocol as the app's clients send and
// parse it, refuses a missing or wrong API key as the real service does (the accepted keys are the
// seeded settings document's), and answers from the request: replies from Replies, speech from
// Speech, search hits from the seeded data (Seed). It also serves the home pages that the
// university facts it gives point at, so the research agent can read them.
// The tests and the start command run it with start(); `main` runs it alone.
package standin.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.createRouteScopedPlugin
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondBytesWriter
import io.ktor.server.response.respondText
import io.ktor.server.routing.IgnoreTrailingSlash
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.utils.io.writeStringUtf8
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.awt.Color
import java.awt.GradientPaint
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Answers the OpenAI, Gemini, Cartesia, Pexels and Algolia endpoints the app calls from one Ktor
 * server on 127.0.0.1. Each handler checks the key against the seeded settings and builds its
 * answer locally. start must run before baseUrl or appProperties are used, because port stays 0
 * until then and the URLs would point nowhere.
 */
class StandInServer {
    private val seed = Seed.load()
    private val replies = Replies(seed) { baseUrl }
    private var server: EmbeddedServer<*, *>? = null

    /** The port it listens on, 0 until started. */
    var port: Int = 0
        private set

    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Starts it on the loopback interface; port 0 picks a free port. Returns the port. */
    fun start(port: Int = 0): Int {
        val started = embeddedServer(CIO, port = port, host = "127.0.0.1") { module() }.start(wait = false)
        server = started
        this.port = runBlocking { started.engine.resolvedConnectors().first().port }
        return this.port
    }

    fun stop() {
        server?.stop(100, 1000)
        server = null
        port = 0
    }

    /**
     * The settings that point the app's clients here (each defaults to the real host): the
     * OpenAI base ends in "/", as Retrofit wants; the others are bare hosts.
     */
    fun appProperties(): Map<String, String> = mapOf(
        "openai.base.url" to "$baseUrl/",
        "gemini.base.url" to baseUrl,
        "cartesia.base.url" to baseUrl,
        "pexels.base.url" to baseUrl,
        "algolia.base.url" to baseUrl,
    )

    private fun Application.module() {
        install(WebSockets)
        install(IgnoreTrailingSlash)
        routing {
            post("/v1/chat/completions") { openAiChat(call) }
            post("/v1/audio/speech") { openAiSpeech(call) }
            post("/v1beta/models/{target}") { gemini(call, call.parameters["target"].orEmpty()) }
            post("/tts/bytes") { cartesia(call, stream = false) }
            post("/tts/sse") { cartesia(call, stream = true) }
            route("/tts/websocket") {
                // The key and version come as query parameters, and a wrong key is refused before
                // the upgrade.
                install(createRouteScopedPlugin("CartesiaKey") {
                    onCall { call -> cartesiaRefusal(call, call.request.queryParameters["api_key"], call.request.queryParameters["cartesia_version"]) }
                })
                webSocket { cartesiaSocket(this) }
            }
            get("/v1/search") { pexels(call) }
            get("/photos/{id}/{file}") {
                val id = call.parameters["id"]?.toLongOrNull() ?: 0L
                // A Pexels "original" link gives the full-size photo. Here a link without w and h
                // gives a 940-by-650 drawing, whatever width and height the search result listed
                // for that id.
                val width = call.request.queryParameters["w"]?.toIntOrNull() ?: 940
                val height = call.request.queryParameters["h"]?.toIntOrNull() ?: (width * 650 / 940)
                call.respondBytes(picture(id, width.coerceIn(16, 2000), height.coerceIn(16, 2000), "jpeg"), ContentType.Image.JPEG)
            }
            post("/1/indexes/{index}/queries") { algolia(call) }
            get("/sites/{slug}") {
                val q = call.request.queryParameters
                call.respondText(seed.universityPage(call.parameters["slug"].orEmpty(), q["name"].orEmpty(), q["country"].orEmpty(), q["about"].orEmpty()), ContentType.Text.Html)
            }
            get("/sites/{slug}/{file}") {
                val slug = call.parameters["slug"].orEmpty()
                val file = call.parameters["file"].orEmpty()
                val id = abs((slug + file).hashCode()).toLong()
                if (file.endsWith(".png")) call.respondBytes(picture(id, 256, 256, "png"), ContentType.Image.PNG)
                else call.respondBytes(picture(id, 800, 533, "jpeg"), ContentType.Image.JPEG)
            }
        }
    }

    // ---- OpenAI ------------------------------------------------------------------------------

    private suspend fun openAiError(call: ApplicationCall, status: Int, message: String, code: String? = null, param: String? = null) =
        call.respondText(buildJsonObject {
            putJsonObject("error") {
                put("message", message); put("type", "invalid_request_error"); put("param", param); put("code", code)
            }
        }.toString(), ContentType.Application.Json, HttpStatusCode.fromValue(status))

    /** Authorization must be "Bearer <key>" with the seeded key. */
    private suspend fun openAiKeyRefused(call: ApplicationCall): Boolean {
        val header = call.request.headers["Authorization"]
        val key = header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val expected = seed.setting("openaiApiKey").removePrefix("Bearer ").trim()
        when {
            key.isNullOrEmpty() -> openAiError(call, 401, "You didn't provide an API key. You need to provide your API key in an Authorization header using Bearer auth (i.e. Authorization: Bearer YOUR_KEY).")
            expected.isEmpty() || key != expected -> openAiError(call, 401,
                "Incorrect API key provided: ${key.take(3)}${"*".repeat(maxOf(0, key.length - 7))}${key.takeLast(4)}. You can find your API key at https://platform.openai.com/account/api-keys.",
                code = "invalid_api_key")
            else -> return false
        }
        return true
    }

    private suspend fun body(call: ApplicationCall): JsonObject? =
        runCatching { Json.parseToJsonElement(call.receiveText()).jsonObject }.getOrNull()

    private suspend fun openAiChat(call: ApplicationCall) {
        if (openAiKeyRefused(call)) return
        val body = body(call) ?: return openAiError(call, 400, "We could not parse the JSON body of your request.")
        val model = body.string("model") ?: return openAiError(call, 400, "you must provide a model parameter")
        // Any name that starts with gpt-, o plus a digit, or chatgpt- is accepted, even one OpenAI
        // does not offer. The real service answers 404 model_not_found for such names.
        if (!Regex("^(gpt-|o\\d|chatgpt-).*").matches(model)) {
            return openAiError(call, 404, "The model `$model` does not exist or you do not have access to it.", code = "model_not_found")
        }
        val messages = (body["messages"] as? JsonArray)?.takeIf { it.isNotEmpty() }
            ?: return openAiError(call, 400, "Missing required parameter: 'messages'.", "missing_required_parameter", "messages")
        val turns = messages.map { element ->
            val message = element as? JsonObject ?: JsonObject(emptyMap())
            val content = message["content"]
            // The content is a string, or a list of text and image_url parts.
            val parts = (content as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
            Turn(
                role = message.string("role") ?: "user",
                text = (content as? JsonPrimitive)?.contentOrNull ?: parts.mapNotNull { it.string("text") }.joinToString("\n"),
                images = parts.mapNotNull { (it["image_url"] as? JsonObject)?.string("url")?.substringAfter("base64,", "")?.takeIf { u -> u.isNotEmpty() } }
                    .map { Base64.getDecoder().decode(it) },
            )
        }
        // The text comes from Replies, not a model. With n above 1, every choice below carries
        // this same reply, where OpenAI samples each choice separately.
        val reply = replies.reply(turns)
        // These counts are estimates: tokens() per text, plus 4 per message, 85 per image and 3
        // per request. They are not OpenAI's tokenizer, so usage figures will differ from the real
        // service for the same prompt.
        val promptTokens = turns.sumOf { tokens(it.text) + 4 + 85 * it.images.size } + 3
        val completionTokens = tokens(reply)
        val choices = (body["n"] as? JsonPrimitive)?.intOrNull?.coerceIn(1, 8) ?: 1
        val id = "chatcmpl-" + Integer.toHexString((model + reply).hashCode()) + Integer.toHexString(turns.hashCode())
        val created = System.currentTimeMillis() / 1000
        fun usage(n: Int) = buildJsonObject {
            put("prompt_tokens", promptTokens); put("completion_tokens", completionTokens * n); put("total_tokens", promptTokens + completionTokens * n)
        }
        if ((body["stream"] as? JsonPrimitive)?.booleanOrNull != true) {
            return call.respondText(buildJsonObject {
                put("id", id); put("object", "chat.completion"); put("created", created); put("model", model)
                putJsonArray("choices") {
                    repeat(choices) { index ->
                        add(buildJsonObject {
                            put("index", index)
                            putJsonObject("message") { put("role", "assistant"); put("content", reply); put("refusal", null as String?) }
                            put("logprobs", JsonNull); put("finish_reason", "stop")
                        })
                    }
                }
                put("usage", usage(choices))
                put("system_fingerprint", "fp_standin")
            }.toString(), ContentType.Application.Json)
        }
        val withUsage = ((body["stream_options"] as? JsonObject)?.get("include_usage") as? JsonPrimitive)?.booleanOrNull == true
        fun chunk(choiceList: JsonArray, usage: JsonElement?) = buildJsonObject {
            put("id", id); put("object", "chat.completion.chunk"); put("created", created); put("model", model)
            put("system_fingerprint", "fp_standin")
            put("choices", choiceList)
            if (withUsage) put("usage", usage ?: JsonNull)
        }.toString()
        fun choice(index: Int, delta: JsonObject, finish: String?) = buildJsonObject {
            put("index", index); put("delta", delta); put("logprobs", JsonNull); put("finish_reason", finish)
        }
        // Streamed deltas are whole words with their surrounding whitespace, not model tokens. The
        // number and boundaries of chunks therefore differ from OpenAI's, though the joined text
        // is the same.
        val pieces = Regex("\\s*\\S+\\s*").findAll(reply).map { it.value }.toList()
        call.respondBytesWriter(ContentType.Text.EventStream) {
            suspend fun event(data: String) { writeStringUtf8("data: $data\n\n"); flush() }
            repeat(choices) { event(chunk(JsonArray(listOf(choice(it, buildJsonObject { put("role", "assistant"); put("content", ""); put("refusal", null as String?) }, null))), null)) }
            for (piece in pieces) repeat(choices) {
                event(chunk(JsonArray(listOf(choice(it, buildJsonObject { put("content", piece) }, null))), null))
            }
            repeat(choices) { event(chunk(JsonArray(listOf(choice(it, JsonObject(emptyMap()), "stop"))), null)) }
            if (withUsage) event(chunk(JsonArray(emptyList()), usage(choices)))
            event("[DONE]")
        }
    }

    private suspend fun openAiSpeech(call: ApplicationCall) {
        if (openAiKeyRefused(call)) return
        val body = body(call) ?: return openAiError(call, 400, "We could not parse the JSON body of your request.")
        val model = body.string("model") ?: return openAiError(call, 400, "Missing required parameter: 'model'.", "missing_required_parameter", "model")
        if (model !in setOf("tts-1", "tts-1-hd", "gpt-4o-mini-tts")) {
            return openAiError(call, 404, "The model `$model` does not exist or you do not have access to it.", code = "model_not_found")
        }
        val input = body.string("input")?.takeIf { it.isNotEmpty() }
            ?: return openAiError(call, 400, "Missing required parameter: 'input'.", "missing_required_parameter", "input")
        if (input.length > 4096) return openAiError(call, 400, "Invalid 'input': string too long. Expected a string with maximum length 4096, but got a string with length ${input.length} instead.", "string_above_max_length", "input")
        val voice = body.string("voice")
        if (voice !in VOICES) return openAiError(call, 400, "Invalid value for 'voice': '$voice'. Supported values are: ${VOICES.joinToString(", ") { "'$it'" }}.", "invalid_value", "voice")
        val speech = Speech.of(input, 24000)
        // Only mp3, wav and pcm are written. OpenAI also returns opus, aac and flac, which are
        // refused here with a 400.
        when (val format = body.string("response_format") ?: "mp3") {
            "mp3" -> call.respondBytes(speech.mp3(64000)!!, ContentType("audio", "mpeg"))
            "wav" -> call.respondBytes(speech.wav(), ContentType("audio", "wav"))
            "pcm" -> call.respondBytes(speech.raw("pcm_s16le"), ContentType("audio", "pcm"))
            else -> openAiError(call, 400, "Invalid value for 'response_format': '$format'. This stand-in writes 'mp3', 'wav' and 'pcm'.", "invalid_value", "response_format")
        }
    }

    // ---- Gemini ------------------------------------------------------------------------------

    private suspend fun googleError(call: ApplicationCall, code: Int, status: String, message: String, reason: String? = null) =
        call.respondText(buildJsonObject {
            putJsonObject("error") {
                put("code", code); put("message", message); put("status", status)
                if (reason != null) putJsonArray("details") {
                    add(buildJsonObject {
                        put("@type", "type.googleapis.com/google.rpc.ErrorInfo"); put("reason", reason); put("domain", "googleapis.com")
                        putJsonObject("metadata") { put("service", "generativelanguage.googleapis.com") }
                    })
                }
            }
        }.toString(), ContentType.Application.Json, HttpStatusCode.fromValue(code))

    private suspend fun gemini(call: ApplicationCall, target: String) {
        val key = call.request.headers["x-goog-api-key"] ?: call.request.queryParameters["key"]
        when {
            key.isNullOrEmpty() -> return googleError(call, 403, "PERMISSION_DENIED",
                "Method doesn't allow unregistered callers (callers without established identity). Please use API Key or other form of API consumer identity to call this API.")
            key != seed.setting("geminiApiKey") -> return googleError(call, 400, "INVALID_ARGUMENT", "API key not valid. Please pass a valid API key.", "API_KEY_INVALID")
        }
        val model = target.substringBefore(':')
        val method = target.substringAfter(':', "")
        if (!model.startsWith("gemini-") || method !in setOf("generateContent", "streamGenerateContent")) {
            return googleError(call, 404, "NOT_FOUND", "models/$model is not found for API version v1beta, or is not supported for $method. Call ListModels to see the list of available models and their supported methods.")
        }
        val body = body(call) ?: return googleError(call, 400, "INVALID_ARGUMENT", "Invalid JSON payload received.")
        val contents = (body["contents"] as? JsonArray)?.takeIf { it.isNotEmpty() }
            ?: return googleError(call, 400, "INVALID_ARGUMENT", "* GenerateContentRequest.contents: contents is not specified\n")
        fun turn(content: JsonObject, role: String): Turn {
            val parts = (content["parts"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }
            return Turn(role, parts.mapNotNull { it.string("text") }.joinToString("\n"),
                parts.mapNotNull { (it["inline_data"] ?: it["inlineData"]) as? JsonObject }.mapNotNull { it.string("data") }.map { Base64.getDecoder().decode(it) })
        }
        val turns = listOfNotNull((body["systemInstruction"] as? JsonObject)?.let { turn(it, "system") }?.takeIf { it.text.isNotBlank() }) +
            contents.mapNotNull { it as? JsonObject }.map { turn(it, if (it.string("role") == "model") "model" else "user") }
        // The reply comes from Replies. Every candidate in the response carries this same text,
        // where Gemini generates each candidate separately.
        val reply = replies.reply(turns)
        // This is an estimate: tokens() per text plus a flat 258 per inline image, not Gemini's
        // own count.
        val promptTokens = turns.sumOf { tokens(it.text) + 258 * it.images.size }
        val candidates = (((body["generationConfig"] as? JsonObject)?.get("candidateCount")) as? JsonPrimitive)?.intOrNull?.coerceIn(1, 8) ?: 1
        fun response(text: String, last: Boolean) = buildJsonObject {
            putJsonArray("candidates") {
                repeat(candidates) { index ->
                    add(buildJsonObject {
                        putJsonObject("content") { putJsonArray("parts") { add(buildJsonObject { put("text", text) }) }; put("role", "model") }
                        if (last) put("finishReason", "STOP")
                        put("index", index)
                    })
                }
            }
            putJsonObject("usageMetadata") {
                put("promptTokenCount", promptTokens)
                // As the service does, the answer's count comes with the last part only.
                if (last) put("candidatesTokenCount", tokens(reply) * candidates)
                put("totalTokenCount", promptTokens + if (last) tokens(reply) * candidates else 0)
            }
            put("modelVersion", model)
        }.toString()
        if (method == "generateContent") return call.respondText(response(reply, true), ContentType.Application.Json)
        // Streamed parts are groups of up to eight words each, so their sizes differ from the
        // service's. An empty reply still yields one part, so the last part, with finishReason and
        // the answer's token count, is always sent.
        val pieces = Regex("\\s*(?:\\S+\\s*){1,8}").findAll(reply).map { it.value }.toList().ifEmpty { listOf("") }
        if (call.request.queryParameters["alt"] == "sse") {
            call.respondBytesWriter(ContentType.Text.EventStream) {
                pieces.forEachIndexed { i, piece -> writeStringUtf8("data: ${response(piece, i == pieces.lastIndex)}\r\n\r\n"); flush() }
            }
        } else {
            call.respondText(pieces.mapIndexed { i, piece -> response(piece, i == pieces.lastIndex) }.joinToString(",\n", "[", "]"), ContentType.Application.Json)
        }
    }

    // ---- Cartesia ----------------------------------------------------------------------------

    /** Responds with the refusal (and returns true) when the key or version is missing or wrong. */
    private suspend fun cartesiaRefusal(call: ApplicationCall, key: String?, version: String?): Boolean {
        when {
            key.isNullOrEmpty() || key != seed.setting("cartesiaHeaders.apiKey") ->
                call.respondText("Unauthorized: Invalid API key", status = HttpStatusCode.Unauthorized)
            version == null || !Regex("\\d{4}-\\d{2}-\\d{2}").matches(version) ->
                call.respondText("Bad Request: Cartesia-Version must be a date (YYYY-MM-DD)", status = HttpStatusCode.BadRequest)
            else -> return false
        }
        return true
    }

    private class SpeechRequest(val speech: Speech, val container: String, val encoding: String, val bitRate: Int, val contextId: String, val timestamps: Boolean)

    /** The speech a Cartesia request asks for, or the reason it is refused. */
    private fun speechRequest(body: JsonObject?): Pair<SpeechRequest?, String?> {
        if (body == null) return null to "Invalid JSON body"
        val model = body.string("model_id") ?: return null to "model_id is required"
        if (!model.startsWith("sonic")) return null to "Invalid model: The model is not valid, make sure it is a valid model ID."
        val transcript = body.string("transcript")?.takeIf { it.isNotBlank() } ?: return null to "transcript must not be empty"
        if ((body["voice"] as? JsonObject)?.string("id").isNullOrEmpty()) return null to "voice.id is required"
        val format = body["output_format"] as? JsonObject ?: return null to "output_format is required"
        val container = format.string("container") ?: "raw"
        val encoding = format.string("encoding") ?: "pcm_s16le"
        val sampleRate = (format["sample_rate"] as? JsonPrimitive)?.intOrNull ?: return null to "output_format.sample_rate is required"
        if (container !in setOf("raw", "wav", "mp3")) return null to "Invalid container: $container"
        if (container != "mp3" && encoding !in setOf("pcm_s16le", "pcm_f32le", "pcm_mulaw", "pcm_alaw")) return null to "Invalid encoding: $encoding"
        if (sampleRate !in 8000..48000) return null to "Invalid sample rate: $sampleRate"
        val bitRate = (format["bit_rate"] as? JsonPrimitive)?.intOrNull ?: 128000
        // Break tags are pauses, not words.
        val text = transcript.replace(Regex("<break[^>]*/>"), ". ")
        return SpeechRequest(Speech.of(text, sampleRate), container, encoding, bitRate, body.string("context_id") ?: "", (body["add_timestamps"] as? JsonPrimitive)?.booleanOrNull == true) to null
    }

    private suspend fun cartesia(call: ApplicationCall, stream: Boolean) {
        if (cartesiaRefusal(call, call.request.headers["X-API-Key"], call.request.headers["Cartesia-Version"])) return
        val (request, problem) = speechRequest(body(call))
        if (request == null) return call.respondText("Bad Request: $problem", status = HttpStatusCode.BadRequest)
        if (!stream) {
            val audio = when (request.container) {
                "mp3" -> request.speech.mp3(request.bitRate) ?: return call.respondText("Bad Request: Invalid bit rate: ${request.bitRate}", status = HttpStatusCode.BadRequest)
                "wav" -> request.speech.wav(request.encoding)
                else -> request.speech.raw(request.encoding)
            }
            return call.respondBytes(audio, ContentType("audio", if (request.container == "mp3") "mpeg" else if (request.container == "wav") "wav" else "pcm"))
        }
        if (request.container != "raw") return call.respondText("Bad Request: Streaming output must use the raw container", status = HttpStatusCode.BadRequest)
        call.respondBytesWriter(ContentType.Text.EventStream) {
            for ((type, message) in cartesiaMessages(request)) { writeStringUtf8("event: $type\ndata: $message\n\n"); flush() }
        }
    }

    /** The messages of one generation: audio chunks of 0.2 s, word timestamps, then done. */
    private fun cartesiaMessages(request: SpeechRequest): List<Pair<String, String>> {
        val speech = request.speech
        val step = speech.sampleRate / 5
        val messages = mutableListOf<Pair<String, String>>()
        for (from in 0 until speech.samples.size step step) {
            val to = minOf(from + step, speech.samples.size)
            messages += "chunk" to buildJsonObject {
                put("type", "chunk"); put("data", Base64.getEncoder().encodeToString(speech.raw(request.encoding, from, to)))
                put("done", false); put("status_code", 206); put("step_time", 1.0 + (to - from) * 1000.0 / speech.sampleRate / 20)
                put("context_id", request.contextId)
            }.toString()
            val words = speech.ends.indices.filter { speech.ends[it] * speech.sampleRate >= from && speech.ends[it] * speech.sampleRate < to || (to == speech.samples.size && speech.ends[it] * speech.sampleRate >= to) }
            if (request.timestamps && words.isNotEmpty()) messages += "timestamps" to buildJsonObject {
                put("type", "timestamps"); put("done", false); put("status_code", 206); put("context_id", request.contextId)
                putJsonObject("word_timestamps") {
                    put("words", JsonArray(words.map { JsonPrimitive(speech.words[it]) }))
                    put("start", JsonArray(words.map { JsonPrimitive(Math.round(speech.starts[it] * 1000) / 1000.0) }))
                    put("end", JsonArray(words.map { JsonPrimitive(Math.round(speech.ends[it] * 1000) / 1000.0) }))
                }
            }.toString()
        }
        messages += "done" to buildJsonObject { put("type", "done"); put("done", true); put("status_code", 200); put("context_id", request.contextId) }.toString()
        return messages
    }

    private suspend fun cartesiaSocket(session: io.ktor.server.websocket.DefaultWebSocketServerSession) {
        for (frame in session.incoming) {
            if (frame !is Frame.Text) continue
            val body = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull()
            // A cancel message is skipped. Each generation here is sent in full before the next
            // frame is read, so there is nothing running to stop, while Cartesia stops the named
            // context's generation.
            if ((body?.get("cancel") as? JsonPrimitive)?.booleanOrNull == true) continue
            val (request, problem) = speechRequest(body)
            if (request == null) {
                session.send(Frame.Text(buildJsonObject {
                    put("type", "error"); put("done", true); put("status_code", 400); put("error", problem)
                    put("context_id", body?.string("context_id"))
                }.toString()))
                continue
            }
            if (request.container != "raw") {
                session.send(Frame.Text(buildJsonObject { put("type", "error"); put("done", true); put("status_code", 400); put("error", "Streaming output must use the raw container"); put("context_id", request.contextId) }.toString()))
                continue
            }
            for ((_, message) in cartesiaMessages(request)) session.send(Frame.Text(message))
        }
    }

    // ---- Pexels ------------------------------------------------------------------------------

    private suspend fun pexels(call: ApplicationCall) {
        val key = call.request.headers["Authorization"]
        if (key.isNullOrEmpty() || key != seed.setting("pexelsApiKey")) {
            return call.respondText("{\"status\":401,\"code\":\"Unauthorized\"}", ContentType.Application.Json, HttpStatusCode.Unauthorized)
        }
        val query = call.request.queryParameters["query"]?.trim().orEmpty()
        if (query.isEmpty()) return call.respondText("{\"status\":400,\"code\":\"Bad Request\"}", ContentType.Application.Json, HttpStatusCode.BadRequest)
        val perPage = (call.request.queryParameters["per_page"]?.toIntOrNull() ?: 15).coerceIn(1, 80)
        val page = (call.request.queryParameters["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        // The query decides the photos: their ids, sizes and colours, and how many there are.
        val total = perPage * (words(query).size + 2)
        // The same query always gives the same ids, so repeated searches return identical photos.
        // Pexels results can change as its library changes.
        val first = 1_000_000L + abs(query.lowercase().hashCode() % 8_000_000)
        val slug = query.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
        val photos = ((page - 1) * perPage until minOf(page * perPage, total)).map { n ->
            val id = first + n
            // Width and height here are just 3000x4500 for ids divisible by 3 and 6000x4000
            // otherwise. They do not describe the drawn picture that the src links serve.
            val (width, height) = if (id % 3 == 0L) 3000 to 4500 else 6000 to 4000
            val src = "$baseUrl/photos/$id/pexels-photo-$id.jpeg"
            buildJsonObject {
                put("id", id); put("width", width); put("height", height)
                put("url", "$baseUrl/photo/$slug-$id/")
                put("photographer", titleCase(query) + " " + (n + 1))
                put("photographer_url", "$baseUrl/@$slug-${n + 1}")
                put("photographer_id", id / 7)
                put("avg_color", "#%06X".format(colour(id).rgb and 0xFFFFFF))
                putJsonObject("src") {
                    put("original", src)
                    put("large2x", "$src?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940")
                    put("large", "$src?auto=compress&cs=tinysrgb&h=650&w=940")
                    put("medium", "$src?auto=compress&cs=tinysrgb&h=350")
                    put("small", "$src?auto=compress&cs=tinysrgb&h=130")
                    put("portrait", "$src?auto=compress&cs=tinysrgb&fit=crop&h=1200&w=800")
                    put("landscape", "$src?auto=compress&cs=tinysrgb&fit=crop&h=627&w=1200")
                    put("tiny", "$src?auto=compress&cs=tinysrgb&dpr=1&fit=crop&h=200&w=280")
                }
                put("liked", false)
                put("alt", "$query, photo ${n + 1}")
            }
        }
        call.respondText(buildJsonObject {
            put("total_results", total); put("page", page); put("per_page", perPage)
            put("photos", JsonArray(photos))
            if (page * perPage < total) put("next_page", "$baseUrl/v1/search/?page=${page + 1}&per_page=$perPage&query=" + java.net.URLEncoder.encode(query, "UTF-8"))
        }.toString(), ContentType.Application.Json)
    }

    private fun colour(id: Long) = Color.getHSBColor((id % 360) / 360f, 0.45f + (id % 7) / 20f, 0.55f + (id % 5) / 12f)

    /** A picture drawn from the id: a gradient in the id's colour and a few shapes. */
    private fun picture(id: Long, width: Int, height: Int, format: String): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        val base = colour(id)
        g.paint = GradientPaint(0f, 0f, base, width.toFloat(), height.toFloat(), base.darker().darker())
        g.fillRect(0, 0, width, height)
        for (i in 0 until 3 + (id % 4).toInt()) {
            g.color = colour(id * 31 + i * 97)
            val size = (minOf(width, height) * (0.15 + ((id + i) % 5) / 10.0)).toInt()
            g.fillOval(((id * (i + 3)) % width).toInt() - size / 2, ((id * (i + 7)) % height).toInt() - size / 2, size, size)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    // ---- Algolia -----------------------------------------------------------------------------

    private suspend fun algolia(call: ApplicationCall) {
        val app = call.request.headers["x-algolia-application-id"] ?: call.request.queryParameters["x-algolia-application-id"]
        val key = call.request.headers["x-algolia-api-key"] ?: call.request.queryParameters["x-algolia-api-key"]
        if (app != seed.setting("algoliaConfig.appID") || key != seed.setting("algoliaConfig.apiKey") || key.isNullOrEmpty()) {
            return call.respondText("{\"message\":\"Invalid Application-ID or API key\",\"status\":403}", ContentType.Application.Json, HttpStatusCode.Forbidden)
        }
        val requests = (body(call)?.get("requests") as? JsonArray)?.mapNotNull { it as? JsonObject }
            ?: return call.respondText("{\"message\":\"Invalid syntax for request\",\"status\":400}", ContentType.Application.Json, HttpStatusCode.BadRequest)
        val results = requests.map { request ->
            // Parameters come as fields, or URL-encoded in "params".
            val params = request.string("params").orEmpty().split('&').filter { '=' in it }
                .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            fun value(name: String) = request.string(name) ?: params[name]
            val index = request.string("indexName").orEmpty()
            if (!seed.hasCollection(index)) {
                return call.respondText("{\"message\":\"Index $index does not exist\",\"status\":404}", ContentType.Application.Json, HttpStatusCode.NotFound)
            }
            // Hits come from seed.search over the seeded collections, not from an Algolia index.
            // Ranking and result fields are whatever that search returns.
            seed.search(index, value("query").orEmpty(), value("page")?.toIntOrNull() ?: 0, value("hitsPerPage")?.toIntOrNull() ?: 20)
        }
        call.respondText(buildJsonObject { put("results", JsonArray(results)) }.toString(), ContentType.Application.Json)
    }

    private fun JsonObject.string(name: String) = (this[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull

    companion object {
        private val VOICES = listOf("alloy", "ash", "ballad", "coral", "echo", "fable", "onyx", "nova", "sage", "shimmer", "verse")

        /** Runs it alone: `StandInServer [port]` (default: a free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer()
            server.start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("Stand-in server on ${server.baseUrl}")
            server.appProperties().forEach { (name, value) -> println("  -D$name=$value") }
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
