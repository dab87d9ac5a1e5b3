/*
 * Immutable serializable record of a tutor's display text, tags, prompt and usage count.
 */
package tech.belvizo.semester.tutors.domain.models

import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when decoding.
 */
@Serializable
data class Tutor(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val tags: List<String> = emptyList(),
    val iconUrl: String = "",
    val prompt: String = "",
    val relevantPage: String = "",
    val timesUsed: Int = 0
)
