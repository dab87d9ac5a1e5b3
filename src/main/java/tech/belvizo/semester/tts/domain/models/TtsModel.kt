/*
 * Describes one text-to-speech voice as stored in Firestore. Every property has a default, so
 * toObject can build it with the no-argument constructor.
 */
package tech.belvizo.semester.tts.domain.models

data class TtsModel(
    val id: String = "",
    val apiId: String = "",
    val name: String = "",
    val gender: String = "",
    val language: String = "",
    val provider: String = "",
    val stream: Boolean = false,
    val webSocket: Boolean = false,
    val cost: Int = 0,
    val on: Boolean = true,
    val timesUsed: Int = 0,
    val emote: String = "",
    val uiName: String = "",
    val image: String = ""
)
