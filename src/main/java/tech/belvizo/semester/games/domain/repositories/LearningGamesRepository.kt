/*
 * Declares the repository contract for LearningGame entities by specializing the shared
 * AppRepository interface.
 */
package tech.belvizo.semester.games.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.games.domain.entities.LearningGame

interface LearningGamesRepository : AppRepository<LearningGame>
