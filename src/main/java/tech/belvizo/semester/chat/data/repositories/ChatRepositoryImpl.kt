/*
 * Reads and writes chat sessions and messages in Firestore for the signed-in user, building each
 * collection or document reference from that user's uid. Every method first resolves the cached
 * user and returns a "User not found" failure when there is none. Simple writes and deletes go
 * through FirestoreManager, while reads build Firestore queries directly and turn snapshots into
 * model lists wrapped in Result.
 */
package tech.belvizo.semester.chat.data.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.chat.domain.repositories.ChatRepository
import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.FireStoreDocument
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

class ChatRepositoryImpl : ChatRepository {
    /**
     * Created on first use and then shared by every method.
     */
    private val fsManager: FirestoreManager by lazy { FirestoreManager() }
    /**
     * Lazy, so the current user is read once on first access and kept for this instance's
     * lifetime; a later sign-in or sign-out is not picked up here.
     */
    private val user: FirebaseUser? by lazy { FirebaseAuth.getInstance().currentUser }

    override suspend fun addTopicToSession(sessionId: String, topic: String) {
        user?.uid?.let { uid ->
            ChatSessionDocument(uid, sessionId).let {
                // Appends the topic to the session document's "topics" array; the returned Result
                // is only checked, and nothing is reported to the caller.
                if (fsManager.addToArrayInDocumentN(reference = it, field = "topics", data = topic).isFailure) {
                } else {
                }
            }
        }
    }

    /**
     * Returns the manager's Result as is, so a delete failure reaches the caller unchanged.
     */
    override suspend fun deleteChatMessage(id: String): Result<Unit> {
        return user?.uid?.let { uid ->
            fsManager.deleteDocument(ChatMessagesDocument(uid, id))
        } ?: Result.failure(Exception("User not found"))
    }

    override suspend fun deleteChatSession(id: String): Result<Unit> {
        return user?.uid?.let { uid ->
            fsManager.deleteDocument(ChatSessionDocument(uid, id))
        } ?: Result.failure(Exception("User not found"))
    }

    /**
     * Loads the messages whose sessionId equals the given id.
     */
    override suspend fun getChatMessages(chatSessionId: String): Result<List<ChatMessage>> {
        return user?.uid?.let { uid ->
            val collection: FireStoreCollection = ChatMessagesCollection(uid)
            val conditions = mapOf("sessionId" to chatSessionId)
            val sortBy = ""
            val direction = Query.Direction.ASCENDING
            val query = fsManager.fireStore.collection(collection.path)
            // Chain an equality filter for every condition
            var filtered: Query? = null
            // On the first pass filtered is null, so the filter starts from the base query; later
            // pairs chain onto it. With an empty map filtered stays null, get is skipped, and the
            // result is the "Failed to fetch" failure.
            for ((key, value) in conditions) {
                filtered = filtered?.whereEqualTo(key, value) ?: query.whereEqualTo(key, value)
            }
            // sortBy is empty here, so this branch does not run and messages come back in
            // Firestore's default order with no 35-item limit.
            if (sortBy.isNotEmpty()) {
                filtered = filtered?.limit(35)?.orderBy(sortBy, direction)
            }
            val snapshot: QuerySnapshot? =
                runCatching { filtered?.get()?.await() }.getOrElse { return@let Result.failure(it) }
            snapshot?.let { Result.success(it.toObjects(ChatMessage::class.java)) }
                ?: Result.failure(Throwable("Failed to fetch $query"))
        } ?: Result.failure(Exception("User not found"))
    }

    override suspend fun getChatSession(id: String): Result<ChatSession> {
        return user?.uid?.let { uid ->
            val document: FireStoreDocument = ChatSessionDocument(uid, id)
            val reference = fsManager.fireStore.document(document.path)
            runCatching {
                // toObject gives null for a missing document; throwing turns that into a failed
                // Result through runCatching.
                reference.get().await().toObject(ChatSession::class.java)
                    ?: throw Exception("Document not found")
            }
        } ?: Result.failure(Exception("User not found"))
    }

    /**
     * Pages through sessions, newest createdTime first, 35 at a time.
     */
    override suspend fun getChatSessions(start: Long?): Result<List<ChatSession>> =
        user?.uid?.let { uid ->
            val collection: FireStoreCollection = ChatSessionsCollection(uid)
            val sortBy = ChatSession::createdTime.name
            val direction = Query.Direction.DESCENDING
            var query: Query = fsManager.fireStore.collection(collection.path)
            if (sortBy.isNotEmpty()) {
                // The descending order on createdTime is what makes startAfter act as a
                // createdTime cursor below.
                query = query.limit(35).orderBy(sortBy, direction)
            }
            val snapshot: QuerySnapshot? =
                runCatching {
                    (if (sortBy.isNotEmpty() && start != null) query.startAfter(start) else query).get().await()
                }.getOrElse { return@let Result.failure(it) }
            snapshot?.let { Result.success(it.toObjects(ChatSession::class.java)) }
                ?: Result.failure(Throwable("Failed to fetch users"))
        } ?: Result.failure(Exception("User not found"))

    /**
     * Same filter-chaining pattern as getChatMessages, matching appDestination against the given
     * destination, unsorted and unlimited.
     */
    override suspend fun getChatSessionsFor(destination: String): Result<List<ChatSession>> =
        user?.uid?.let { uid ->
            val collection: FireStoreCollection = ChatSessionsCollection(uid)
            val conditions = mapOf(ChatSession::appDestination.name to destination)
            val sortBy = ""
            val direction = Query.Direction.ASCENDING
            val query = fsManager.fireStore.collection(collection.path)
            // Chain an equality filter for every condition
            var filtered: Query? = null
            for ((key, value) in conditions) {
                filtered = filtered?.whereEqualTo(key, value) ?: query.whereEqualTo(key, value)
            }
            if (sortBy.isNotEmpty()) {
                filtered = filtered?.limit(35)?.orderBy(sortBy, direction)
            }
            val snapshot: QuerySnapshot? =
                runCatching { filtered?.get()?.await() }.getOrElse { return@let Result.failure(it) }
            snapshot?.let { Result.success(it.toObjects(ChatSession::class.java)) }
                ?: Result.failure(Throwable("Failed to fetch $query"))
        } ?: Result.failure(Exception("User not found"))

    /**
     * Uses messageId as the document key, so saving a message with an existing id writes to that
     * same document.
     */
    override suspend fun saveChatMessage(chatMessage: ChatMessage): Result<Unit> {
        return user?.uid?.let { uid ->
            fsManager.addToCollection(
                reference = ChatMessagesCollection(uid),
                data = chatMessage,
                key = chatMessage.messageId,
            )
        } ?: Result.failure(Exception("User not found"))
    }

    /**
     * Keyed by sessionId in the same way as messages.
     */
    override suspend fun saveChatSession(chatSession: ChatSession): Result<Unit> {
        return user?.uid?.let { uid ->
            fsManager.addToCollection(
                reference = ChatSessionsCollection(uid),
                data = chatSession,
                key = chatSession.sessionId,
            )
        } ?: Result.failure(Exception("User not found"))
    }

    /**
     * Passes the map straight to updateDocument, so its keys must be field names of the stored
     * message.
     */
    override suspend fun updateChatMessage(
        id: String,
        update: Map<String, Any?>
    ): Result<Unit> {
        return user?.uid?.let { uid ->
            fsManager.updateDocument(
                ChatMessagesDocument(uid, id),
                fields = update,
            )
        } ?: Result.failure(Exception("User not found"))
    }

    override suspend fun updateChatSessionTitle(
        sessionId: String,
        title: String
    ): Result<Unit>{
        return user?.uid?.let { uid ->
            fsManager.updateDocument(
                ChatSessionDocument(uid, sessionId),
                fields = mapOf("title" to title),
            )
        } ?: Result.failure(Exception("User not found"))
    }
}
