/*
 * Links one user to one tutor with a usage count, and each construction without an id calls
 * Utils.autoId().
 */
package tech.belvizo.semester.tutors.domain.models

import tech.belvizo.semester.utils.Utils

data class TutorUsage(
    val id: String = Utils.autoId(),
    val tutorId: String = "",
    val userId: String = "",
    val timesUsed: Int = 0,
)
