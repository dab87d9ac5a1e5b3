/*
 * Keeps an in-memory cache of chat sessions and of each session's messages in front of a
 * ChatRepository. Reads are answered from the cache when it can, and otherwise go to the
 * repository, whose results are then stored. Writes go to the repository first and patch the cache
 * only on success. Session deletion is the exception: it drops the cached session before calling
 * the repository.
 */
package tech.belvizo.semester.chat.domain.usecases

import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.domain.repositories.ChatRepository

class ChatDataManager(private val chatRepository: ChatRepository) {

    /**
     * Sessions stay in insertion order, and a replaced session is removed and re-appended, so an
     * edited session moves to the end.
     */
    private val chatSessions: MutableList<ChatSession> = mutableListOf()
    /**
     * Keyed by session id: a missing key means the messages are not loaded yet, while an empty
     * list means they were loaded and there are none.
     */
    private val messages: MutableMap<String, List<ChatMessage>> = mutableMapOf()

    private var fetchedAll: Boolean = false

    /** The creation time of the oldest session that the list's pages have fetched. */
    private var oldestListed: Long? = null

    suspend fun addTopicToSession(sessionId: String, topic: String) {
        chatRepository.addTopicToSession(sessionId, topic)
    }

    suspend fun deleteChatMessage(id: String): Result<Unit>{
        // The id alone does not name its session, so every cached session's list is filtered.
        return chatRepository.deleteChatMessage(id).onSuccess {
            messages.forEach {
                val listForSession = it.value.toMutableList()
                listForSession.removeIf { message ->
                    message.messageId == id
                }
                // This replaces the value of an existing key, so the loop does not change the
                // map's structure while it runs.
                messages[it.key] = listForSession
            }
        }
    }

    suspend fun deleteChatSession(id: String): Result<Unit>{
        // This runs before the repository call, so a failed delete still removes the session
        // locally.
        chatSessions.removeIf { it.sessionId == id }
        return chatRepository.deleteChatSession(id)
    }

    suspend fun getChatMessages(chatSessionId: String): Result<List<ChatMessage>> {
        messages[chatSessionId]?.let {
            // Sorting happens on every read, while the stored order is left as saved. For example,
            // cached timestamps 30, 10, 20 are returned as 10, 20, 30.
            return Result.success(it.sortedBy { message ->  message.timestamp })
        }
        return chatRepository.getChatMessages(chatSessionId).onSuccess {
            messages[chatSessionId] = it
        }.map { it.sortedBy { message -> message.timestamp }}
    }

    suspend fun getChatSession(id: String): Result<ChatSession>{
        chatSessions.firstOrNull{it.sessionId == id}?.let {
            return Result.success(it)
        }
        return chatRepository.getChatSession(id).onSuccess {
            chatSessions.add(it)
        }
    }

    suspend fun getChatSessions(reload: Boolean = false): Result<List<ChatSession>>{
        // A reload does not reset oldestListed, so it fetches the page after the oldest session
        // already listed rather than starting again.
        if(!reload && chatSessions.isNotEmpty() && fetchedAll == true){
            return Result.success(chatSessions)
        }
        // The list's first page starts at the newest session, each later page after the oldest
        // session that its pages have fetched; a session already cached is not added again.
        return chatRepository.getChatSessions(oldestListed).onSuccess { page ->
            oldestListed = page.minOfOrNull { it.createdTime } ?: oldestListed
            // For example, if a page holds A and B and A is already cached, only B is added.
            chatSessions.addAll(page.filter { session -> chatSessions.none { it.sessionId == session.sessionId } })
            fetchedAll = true
        }.map { chatSessions.toList() }
    }

    suspend fun getChatSessionsFor(destination: String): Result<List<ChatSession>> {
        // Once any cached session matches, the repository is not asked, so uncached sessions for
        // this destination are not returned.
        val matching = chatSessions.filter { it.appDestination == destination }
        if (matching.isNotEmpty()) {
            return Result.success(matching)
        }
        return chatRepository.getChatSessionsFor(destination).onSuccess {
            chatSessions.addAll(it)
        }
    }

    suspend fun saveChatMessage(chatMessage: ChatMessage): Result<Unit>{
        return chatRepository.saveChatMessage(chatMessage).onSuccess {
            // Map values are read-only Lists, so they are copied before appending. A session whose
            // messages are not cached is left to load from the repository.
            messages[chatMessage.sessionId]?.let { cached ->
                messages[chatMessage.sessionId] = cached.toMutableList().apply {
                    add(chatMessage)
                }
            }
        }.map { Unit }
    }

    suspend fun saveChatSession(chatSession: ChatSession): Result<Unit> {
        // Each save overwrites the creation time with the current clock time, which affects where
        // the session falls in the list's pages.
        val session = chatSession.copy(createdTime = System.currentTimeMillis())
        return chatRepository.saveChatSession(session).onSuccess {
            chatSessions.removeIf { it.sessionId == session.sessionId }
            chatSessions.add(session)
        }.map { Unit }
    }

    suspend fun updateChatSessionTitle(sessionId: String, title: String): Result<Unit>{
        // Only a cached session can be retitled; an uncached one fails without calling the
        // repository.
        val chatSession = chatSessions.firstOrNull {
            it.sessionId == sessionId
        } ?: return Result.failure(Exception("Session not found"))
        return chatRepository.updateChatSessionTitle(sessionId, title).onSuccess {
            val updatedSession = chatSession.copy(title = title)
            chatSessions.removeIf { it.sessionId == sessionId }
            chatSessions.add(updatedSession)
        }
    }
}
