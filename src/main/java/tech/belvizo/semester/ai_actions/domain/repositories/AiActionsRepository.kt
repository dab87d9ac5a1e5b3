package tech.belvizo.semester.ai_actions.domain.repositories

import tech.belvizo.semester.ai_actions.domain.models.AiAction

interface AiActionsRepository {
    suspend fun getActions(): List<AiAction>
    /**
     * A null result means no action matched the given id.
     */
    suspend fun getAction(id: String): AiAction?
    suspend fun getActions(page: String): List<AiAction>

    /**
     * Increments the usage count for the specified action
     */
    suspend fun incrementUsage(id: String)

}
