/*
 * Serializable file output format whose defaults give mp3 at a 44100 sample rate and a 32000 bit
 * rate.
 */
package tech.belvizo.semester.tts.data.cartesia.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CartesiaFileOutputSettings(
    val container: ContainerType = ContainerType.mp3,
    val sample_rate: Int = 44100,
    val bit_rate: Int = 32000,
)
