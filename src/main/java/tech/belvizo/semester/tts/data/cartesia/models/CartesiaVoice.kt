/*
 * Serializable voice reference whose mode defaults to "id".
 */
package tech.belvizo.semester.tts.data.cartesia.models

import kotlinx.serialization.Serializable

@Serializable
data class CartesiaVoice(
    val id: String,
    val mode: String = "id",
)
