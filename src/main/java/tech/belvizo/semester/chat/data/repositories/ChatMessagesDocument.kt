/*
 * Builds the path Users/userId/chatMessages/messageId for one message and hands it to the document
 * base class.
 */
package tech.belvizo.semester.chat.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreDocument

class ChatMessagesDocument(userId: String,messageId: String) : FireStoreDocument("Users/${userId}/chatMessages/$messageId")
