/*
 * Serializable usage limits; universityResearchAgent falls back to 2 when the input omits it.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class FeatureUsageThreshold(
    val universityResearchAgent: Int = 2
)
