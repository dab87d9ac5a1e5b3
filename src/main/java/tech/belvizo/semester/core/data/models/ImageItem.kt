/*
 * Serializable image record holding a remote URL, alt text, a local path and its labels, all empty
 * by default.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageItem(
    val imageUrl: String = "",
    val altText: String = "",
    val localPath: String = "",
    val labels: List<ImgLabel> = emptyList(),
)
