/*
 * Models a serializable subscription window in epoch milliseconds and checks whether now falls
 * inside it.
 */
package tech.belvizo.semester.monetization.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val endDate: Long = System.currentTimeMillis(),
    val period: PERIOD = PERIOD.MONTHLY,
    val startDate: Long = System.currentTimeMillis(),
) {
    enum class PERIOD { MONTHLY, YEARLY }
}


fun Subscription.isActive(): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    // Both bounds are inclusive, so it is still active at exactly endDate.
    return startDate <= currentTimeMillis && currentTimeMillis <= endDate
}
