/*
 * Serializable holder of two integer counts, ads and free coins, both defaulting to zero.
 */
package tech.belvizo.semester.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class DailyQuotas(
    val ads: Int = 0,
    val dailyFreeCoins: Int = 0,
)
