/*
 * Routes text-to-speech requests to one of two provider backends, each built lazily on first use
 * from the shared context and settings manager. Generation picks the backend from the model's
 * provider string. Websocket sessions and streaming always go to the Cartesia backend, and
 * streaming first checks the model's stream flag.
 */
package tech.belvizo.semester.tts.data

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaAudioResponse
import tech.belvizo.semester.tts.data.openai.OpenAiTTS
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.tts.domain.models.TtsModel

class TtsServiceImpl(
    private val context: Context,
    private val settingsManager: AppDataManager,
) : TtsService {
    private val openAiTTS by lazy { OpenAiTTS(context, settingsManager) }
    private val cartesiaTTS by lazy { CartesiaTTS(context, settingsManager) }

    override suspend fun TtsModel.generate(text: String): Result<Uri> {
        // Only the exact string "openai" selects OpenAI; any other provider value, including an
        // unknown one, falls through to Cartesia.
        return if (provider == "openai") {
            openAiTTS.convertToAudio(text, this)
        } else {
            cartesiaTTS.convertToAudio(text, this)
        }
    }

    override suspend fun openWebSocketConnection(webSocketSession: suspend DefaultClientWebSocketSession.() -> Unit) {
        cartesiaTTS.openWebSocketConnection(webSocketSession)
    }

    override fun TtsModel.streamAudio(text: String): Flow<CartesiaAudioResponse> {
        // Throws before touching Cartesia when the model isn't flagged for streaming.
        if (!stream) throw Exception("Model doesn't support streaming")
        return cartesiaTTS.streamAudio(text, this)
    }
}
