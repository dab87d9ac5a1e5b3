/*
 * Provides the recent-documents repository by delegating every AppRepository call to a Firestore
 * implementation over the current user's recent collection, typed as RecentDocument. The user id
 * is read once at construction, and an empty id is used when no one is signed in.
 */
package tech.belvizo.semester.document.data.repositories

import com.google.firebase.auth.FirebaseAuth
import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.document.domain.repositories.RecentNotesRepository

class RecentNotesRepositoryImpl(
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
) : RecentNotesRepository,
    AppRepository<RecentDocument> by AppRepositoryFirestoreImpl(
        RecentsCollectionReference(firebaseAuth.currentUser?.uid ?: ""),
        RecentDocument::class
    )
