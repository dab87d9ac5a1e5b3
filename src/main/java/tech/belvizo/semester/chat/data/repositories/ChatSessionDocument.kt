/*
 * Builds the path Users/userId/chatSessions/sessionId for one session and hands it to the document
 * base class.
 */
package tech.belvizo.semester.chat.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

class ChatSessionDocument(userId: String,sessionId: String) : FireStoreDocument("Users/${userId}/chatSessions/$sessionId")
