/*
 * Serializable streamed audio message; every property has a default, so decoding JSON that lacks
 * any key still succeeds.
 */
package tech.belvizo.semester.tts.data.cartesia.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartesiaAudioResponse(
    val type: Type = Type.chunk,
    val data: String? = null,
    val done: Boolean = false,
    @SerialName("status_code")
    val statusCode: Int = 0,
    @SerialName("step_time")
    val stepTime: Float? = null,
    @SerialName("context_id")
    val contextId: String? = null,
) {
    /**
     * Constant names are the serialized values, hence lowercase.
     */
    enum class Type {
        chunk,
        done,
        timestamps,
        error
    }
}
