/*
 * Serializable request body for a Cartesia audio stream, where defaults supply the model, English,
 * output settings, no continuation and timestamps.
 */
package tech.belvizo.semester.tts.data.cartesia.models.request

import kotlinx.serialization.Serializable
import tech.belvizo.semester.tts.data.cartesia.models.CartesiaVoice
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaStreamOutputSettings

/**
 * Property names are written as the JSON keys; `continue` needs backticks because it is a Kotlin
 * keyword.
 */
@Serializable
data class CartesiaAudioStreamRequest(
    val model_id: String = "sonic",
    val transcript: String,
    val context_id: String,
    val voice: CartesiaVoice,
    val language: SpokenLanguage = SpokenLanguage.en,
    val output_format: CartesiaStreamOutputSettings = CartesiaStreamOutputSettings(),
    val `continue`: Boolean = false,
    val add_timestamps: Boolean = true,
) {
    enum class SpokenLanguage {
        /**
         * kotlinx.serialization writes each constant by its name, so en becomes "en".
         */
        en, fr, de, es, pt, zh, ja, hi, it, ko, nl, pl, ru, sv, tr
    }
}
