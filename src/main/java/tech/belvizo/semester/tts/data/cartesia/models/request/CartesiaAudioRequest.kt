/*
 * Serializable body of a Cartesia text-to-speech request, where only the transcript must be
 * supplied and the rest have defaults.
 */
package tech.belvizo.semester.tts.data.cartesia.models.request

import kotlinx.serialization.Serializable
import tech.belvizo.semester.tts.data.cartesia.models.CartesiaVoice
import tech.belvizo.semester.tts.data.cartesia.models.response.CartesiaFileOutputSettings

/**
 * Snake_case property names become the JSON keys unchanged.
 */
@Serializable
data class CartesiaAudioRequest(
    val model_id: String = "sonic",
    val transcript: String,
    val voice: CartesiaVoice = CartesiaVoice("573e3144-a684-4e72-ac2b-9b2063a50b53"),
    val language: SpokenLanguage = SpokenLanguage.en,
    val output_format: CartesiaFileOutputSettings = CartesiaFileOutputSettings()
) {

    /**
     * Constant names serialize verbatim as lowercase language codes.
     */
    enum class SpokenLanguage {
        en, fr, de, es, pt, zh, ja, hi, it, ko, nl, pl, ru, sv, tr,
    }

}
