/*
 * Serializable university record whose fields all default to empty strings, so input missing any
 * of them still decodes.
 */
package tech.belvizo.semester.universities.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UniversityInferenceData(
    val title: String = "",
    val description: String = "",
    val websiteUrl: String = "",
)
