/*
 * Declares text-to-speech operations on a TtsModel: generating audio into a Uri, streaming audio
 * responses as a Flow, and running a block inside a websocket session.
 */
package tech.belvizo.semester.tts.domain

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaAudioResponse
import tech.belvizo.semester.tts.domain.models.TtsModel

interface TtsService {
    suspend fun TtsModel.generate(text: String): Result<Uri>
    fun TtsModel.streamAudio(text: String): Flow<CartesiaAudioResponse>
    suspend fun openWebSocketConnection(webSocketSession: suspend DefaultClientWebSocketSession.() -> Unit)
}
