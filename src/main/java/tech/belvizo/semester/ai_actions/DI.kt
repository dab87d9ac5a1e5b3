package tech.belvizo.semester.ai_actions

import tech.belvizo.semester.ai_actions.data.repositories.AiActionUsageRepositoryImpl
import tech.belvizo.semester.ai_actions.data.repositories.AiActionsRepositoryImpl
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository

/**
 * DI for the AiActions module
 */
object DI {

    /**
     * Provides the ai action repository
     *
     * @param usageRepo the ai action usage repository
     * @return the ai action repository implementation
     */
    fun providesAiActionRepo(
        usageRepo: AiActionUsageRepository
    ): AiActionsRepository {
        // The usage repository is injected, so callers can share one usage cache with the action
        // repository.
        return AiActionsRepositoryImpl(usageRepo)
    }

    /**
     * Provides the ai action usage repository
     *
     * @return the ai action usage repository implementation
     */
    fun providesAiActionUsageRepo(): AiActionUsageRepository {
        // Each call builds a new instance with its own empty cache.
        return AiActionUsageRepositoryImpl()
    }
}
