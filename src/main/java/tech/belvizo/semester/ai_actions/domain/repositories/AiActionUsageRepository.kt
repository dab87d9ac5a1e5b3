package tech.belvizo.semester.ai_actions.domain.repositories

import tech.belvizo.semester.ai_actions.domain.models.AiActionUsage

interface AiActionUsageRepository {
    /**
     * Records a single use of the aiAction specified by [actionId]
     */
    suspend fun incrementUsage(actionId: String)

    suspend fun getUsages(): List<AiActionUsage>

    /**
     * Takes a complete record, so the caller sets timesUsed itself.
     */
    suspend fun addUsage(usage: AiActionUsage)
}
