/*
 * Serializable image label whose defaults are empty text, zero confidence and index -1.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ImgLabel(
    val text: String = "",
    val confidence: Float = 0.0f,
    val index: Int = -1,
)
