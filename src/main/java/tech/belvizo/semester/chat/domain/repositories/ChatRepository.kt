/*
 * Declares the suspending storage contract for chat sessions and their messages. All operations
 * except adding a topic return a Result, so callers learn success or failure from the returned
 * value.
 */
package tech.belvizo.semester.chat.domain.repositories

import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.data.models.ChatSession

interface ChatRepository {
    suspend fun saveChatSession(chatSession: ChatSession): Result<Unit>
    suspend fun getChatSession(id: String): Result<ChatSession>
    suspend fun getChatSessionsFor(destination: String): Result<List<ChatSession>>
    suspend fun updateChatSessionTitle(sessionId: String, title: String): Result<Unit>
    /**
     * A null start is allowed; what range it selects is left to implementations.
     */
    suspend fun getChatSessions(start: Long?): Result<List<ChatSession>>
    suspend fun deleteChatSession(id: String): Result<Unit>
    suspend fun deleteChatMessage(id: String): Result<Unit>
    suspend fun getChatMessages(chatSessionId: String): Result<List<ChatMessage>>
    suspend fun saveChatMessage(chatMessage: ChatMessage): Result<Unit>
    suspend fun updateChatMessage(id: String, update: Map<String, Any?>): Result<Unit>
    /**
     * Returns Unit rather than Result, so callers get no success or failure value back.
     */
    suspend fun addTopicToSession(sessionId: String, topic: String)
}
