/*
 * Declares suspending operations to read, add and increment stored tutor usage records.
 */
package tech.belvizo.semester.tutors.domain.repositories

import tech.belvizo.semester.tutors.domain.models.TutorUsage

interface TutorUsageRepository {
    suspend fun getUsages(): List<TutorUsage>
    suspend fun incrementUsage(tutorId: String)
    suspend fun addUsage(tutorUsage: TutorUsage)
}
