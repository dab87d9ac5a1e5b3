/*
 * Provides a repository for DocumentView records. It works entirely through delegation to a
 * Firestore-backed AppRepository bound to NotesViewsCollection and the DocumentView type, and adds
 * no members of its own.
 */
package tech.belvizo.semester.document.data.repositories

import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.DocumentView
import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository

class DocumentViewsRepositoryImpl : DocumentViewsRepository, AppRepository<DocumentView> by AppRepositoryFirestoreImpl(
    collection = NotesViewsCollection, type = DocumentView::class
)
