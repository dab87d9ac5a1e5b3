/*
 * Describes Cartesia stream audio output, defaulting to a raw container, pcm_s16le encoding and
 * 44100 Hz sampling.
 */
package tech.belvizo.semester.tts.data.cartesia.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CartesiaStreamOutputSettings(
    val container: ContainerType = ContainerType.raw,
    val sample_rate: Int = 44100,
    val encoding: Encoding = Encoding.pcm_s16le,
)
