/*
 * Serializable holder for banner text, where a missing field decodes to an empty string.
 */
package tech.belvizo.semester.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Banners(
    val joinUniversity: String = ""
)
