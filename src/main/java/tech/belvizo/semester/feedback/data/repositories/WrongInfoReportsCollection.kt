/*
 * Binds the Firestore path that receives reports of wrong information.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection

object WrongInfoReportsCollection : FireStoreCollection(path = "wrongInfoReports")
