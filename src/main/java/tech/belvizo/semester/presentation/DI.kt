/*
 * Builds repository instances for the presentation feature. Each call returns a new implementation
 * with no caching, so callers that need one shared instance must keep it themselves.
 */
package tech.belvizo.semester.presentation

import tech.belvizo.semester.presentation.data.repositories.PresentationInteractionsRepositoryImpl
import tech.belvizo.semester.presentation.data.repositories.PresentationRepositoryImpl
import tech.belvizo.semester.presentation.domain.repositories.PresentationInteractionsRepository
import tech.belvizo.semester.presentation.domain.repositories.PresentationRepository

object DI {

    fun providesPresentationInteractionRepository(): PresentationInteractionsRepository {
        return PresentationInteractionsRepositoryImpl()
    }

    fun providesPresentationRepository(): PresentationRepository {
        return PresentationRepositoryImpl()
    }
}
