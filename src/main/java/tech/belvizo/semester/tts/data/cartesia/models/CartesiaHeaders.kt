/*
 * Serializable header values with a placeholder key and fixed version defaults.
 */
package tech.belvizo.semester.tts.data.cartesia.models

import kotlinx.serialization.Serializable

@Serializable
data class CartesiaHeaders(
    val apiKey: String = "YOUR_CARTESIA_API_KEY",
    val cartesiaVersion: String = "2024-06-10",
)
