/*
 * Records a session's start and end in epoch milliseconds, both defaulting to construction time.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SessionDuration(
    val startTime: Long = System.currentTimeMillis(),
    val endTime: Long = System.currentTimeMillis()
)
