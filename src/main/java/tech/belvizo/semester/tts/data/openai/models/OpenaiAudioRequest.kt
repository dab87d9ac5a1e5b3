/*
 * Serializable speech request: input text plus a model and a voice, both defaulted.
 */
package tech.belvizo.semester.tts.data.openai.models

import kotlinx.serialization.Serializable

@Serializable
data class OpenaiAudioRequest(
    val model: String = "tts-1",
    val input: String,
    val voice: String = "alloy",
)
