/*
 * Declares the repository contract for GameSession entities by specializing the shared
 * AppRepository interface.
 */
package tech.belvizo.semester.games.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.games.domain.entities.GameSession

interface GameSessionRepository: AppRepository<GameSession>
