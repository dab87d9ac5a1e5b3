package tech.belvizo.semester.tts.data.cartesia.models.response

/**
 * Lowercase constant names are serialized as written and must match the wire values.
 */
enum class ContainerType {
    // The output format of the audio
    raw,
    wav,
    mp3,
}
