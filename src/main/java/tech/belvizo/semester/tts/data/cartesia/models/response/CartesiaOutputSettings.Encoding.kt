package tech.belvizo.semester.tts.data.cartesia.models.response

/**
 * Bytes per sample: 4 for pcm_f32le, 2 for pcm_s16le, 1 for either G.711 law.
 */
enum class Encoding {
    pcm_f32le, // 32-bit floating point little-endian
    pcm_s16le, // 16-bit signed integer little-endian
    pcm_mulaw, // 8-bit G.711 mu-law
    pcm_alaw,  // 8-bit G.711 A-law
}
