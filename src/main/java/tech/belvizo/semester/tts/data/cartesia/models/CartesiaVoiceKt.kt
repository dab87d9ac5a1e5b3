/*
 * Maps a TtsModel to a Cartesia voice using the model's id.
 */
@file:JvmName("CartesiaVoiceKt")

package tech.belvizo.semester.tts.data.cartesia.models

import tech.belvizo.semester.tts.domain.models.TtsModel

fun TtsModel.toCartesiaVoice(): CartesiaVoice {
    return CartesiaVoice(
        id = this.id
    )
}
