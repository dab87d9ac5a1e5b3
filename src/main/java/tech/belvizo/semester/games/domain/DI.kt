/*
 * Factory functions that hand out repositories typed as their domain interfaces. Every call
 * constructs a fresh implementation; nothing is cached or shared.
 */
package tech.belvizo.semester.games.domain

import tech.belvizo.semester.games.data.repositories.GameQuestionsRepositoryImpl
import tech.belvizo.semester.games.data.repositories.GameSessionRepositoryImpl
import tech.belvizo.semester.games.data.repositories.LearningGamesRepositoryImpl
import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository
import tech.belvizo.semester.games.domain.repositories.GameSessionRepository
import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository

object DI {
    fun provideGameQuestionsRepository(): GameQuestionsRepository = GameQuestionsRepositoryImpl()
    fun provideGameSessionRepository(): GameSessionRepository = GameSessionRepositoryImpl()
    fun provideLearningGamesRepository(): LearningGamesRepository = LearningGamesRepositoryImpl()
}
