/*
 * Shares the GameSessions Firestore path as one singleton collection object.
 */
package tech.belvizo.semester.games.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object GameSessionCollection : FireStoreCollection(
    path = "GameSessions"
)
