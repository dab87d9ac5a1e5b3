/*
 * Builds the path Users/userId/chatSessions from the given user and hands it to the collection
 * base class.
 */
package tech.belvizo.semester.chat.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

class ChatSessionsCollection(userId: String) : FireStoreCollection("Users/${userId}/chatSessions")
