/*
 * Counts one user's uses of one action; each construction without an id calls Utils.autoId().
 */
package tech.belvizo.semester.ai_actions.domain.models

import tech.belvizo.semester.utils.Utils

data class AiActionUsage(
    val id: String = Utils.autoId(),
    val actionId: String = "",
    val userId: String = "",
    val timesUsed: Int = 0
)
