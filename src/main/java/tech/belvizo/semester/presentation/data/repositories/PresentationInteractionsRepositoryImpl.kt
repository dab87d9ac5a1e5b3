/*
 * Implements the presentation interactions repository by delegating every AppRepository operation
 * to a Firestore-backed implementation. That implementation is bound to the
 * presentationInteractions collection and typed to PresentationInteraction documents.
 */
package tech.belvizo.semester.presentation.data.repositories

import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction
import tech.belvizo.semester.presentation.domain.repositories.PresentationInteractionsRepository

class PresentationInteractionsRepositoryImpl :
    PresentationInteractionsRepository,
    AppRepository<PresentationInteraction> by AppRepositoryFirestoreImpl(
        PresentationInteractionsCollection,
        PresentationInteraction::class
    )
