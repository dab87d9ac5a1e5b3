/*
 * Holds one person's request to add a course at a university, with their contact details and
 * whether they want to be contacted.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.utils.Utils

data class CourseRequest(
    val id: String = Utils.autoId(),
    val universityId: String,
    val universityName: String,
    val courseTitle: String,
    val requesterId: String,
    val requesterName: String,
    val requesterEmail: String,
    val requesterPhone: String,
    val shouldBeContacted: Boolean,
    val requestDate: Long = System.currentTimeMillis()
)
