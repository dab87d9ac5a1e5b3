/*
 * Points at the "recent" subcollection under a given user's document path.
 */
package tech.belvizo.semester.document.data.repositories

import tech.belvizo.semester.firebase.fire_store.FireStoreCollection
import tech.belvizo.semester.firebase.fire_store.UserDocument

class RecentsCollectionReference(userId: String) : FireStoreCollection("${UserDocument(userId).path}/recent")
