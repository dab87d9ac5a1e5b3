/*
 * Serializable beta feature flags, each defaulting to false when absent from decoded input.
 */
package tech.belvizo.semester.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class BetaFeatures(
    val learningGames: Boolean = false,
    val presentation: Boolean = false
)
