package tech.belvizo.semester.ai_actions.domain.repositories

import tech.belvizo.semester.ai_actions.RelevantPage
import tech.belvizo.semester.ai_actions.data.models.AICommand

/**
 * Repository interface for managing AI commands and personas.
 */
interface AiCommandsRepository {
    /**
     * Retrieves all AI commands
     */
    suspend fun getAllCommands(): Result<List<AICommand>>
    
    /**
     * Retrieves AI commands relevant to a specific page
     */
    suspend fun getCommandsForPage(page: RelevantPage): Result<List<AICommand>>
    
    /**
     * Retrieves an AI command by its ID
     */
    suspend fun getCommandById(id: String): Result<AICommand?>
    
    /**
     * Retrieves all AI personas
     */
    suspend fun getPersonas(): Result<List<AICommand>>
    
}
