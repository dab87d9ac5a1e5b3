package tech.belvizo.semester.tutors.domain.repositories

import tech.belvizo.semester.tutors.domain.models.Tutor

/**
 * getTutor returns null when no tutor has the id.
 */
interface TutorsRepository {
    suspend fun getTutors(): List<Tutor>
    suspend fun incrementUsage(id: String)
    suspend fun getTutor(id: String): Tutor?
}
