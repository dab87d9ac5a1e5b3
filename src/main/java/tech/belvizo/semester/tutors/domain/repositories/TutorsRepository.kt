package tech.belvizo.semester.tutors.domain.repositories

import tech.belvizo.semester.tutors.domain.models.Tutor

/**
 * getTutor returns a non-null Tutor, so absence cannot come back as null.
 */
interface TutorsRepository {
    suspend fun getTutors(): List<Tutor>
    suspend fun incrementUsage(id: String)
    suspend fun getTutor(id: String): Tutor
}
