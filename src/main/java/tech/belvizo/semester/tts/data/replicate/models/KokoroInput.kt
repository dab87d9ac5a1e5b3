/*
 * Serializable synthesis input with text, voice, and a speed that defaults to 1.0.
 */
package tech.belvizo.semester.tts.data.replicate.models

import kotlinx.serialization.Serializable

@Serializable
data class KokoroInput(
    val text: String,
    val voice: String,
    val speed: Float = 1.0f,
)
