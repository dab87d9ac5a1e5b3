package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.tutors.domain.models.Tutor

/** Increments the tutor's usage count. */
internal suspend fun ChatScreenViewModel.incrementTutorUsage(tutor: Tutor) {
    // Only the tutor's id is passed to the repository.
    tutorsRepo.incrementUsage(tutor.id)
}
