/*
 * Serializable record tying one user to one course for an academic period, normally built by the
 * companion factory from a User and a Course.
 */
package tech.belvizo.semester.course.data.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.core.data.models.AcademicRole
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.utils.Utils

/**
 * Defaults let deserialization and the factory leave out fields; each new instance gets a fresh
 * Utils.autoId() id and the current clock time as its enrollment date.
 */
@Serializable
data class CourseEnrollment(
    val id : String = Utils.autoId(),
    var userId : String = "",
    var universityEmail: String = "",
    var verifiedStudent: Boolean = false,
    var courseId : String = "",
    var courseName : String = "",
    var universityId : String = "",
    var courseEnrollmentDate : Long = System.currentTimeMillis(),
    var academicYearStartMonth: String = "",
    var role: AcademicRole = AcademicRole.STUDENT,
    var academicPeriod: String = "SemesterOne",
    var currentYear: String = "",
) {
    companion object {
        /**
         * Copies user.id and the course's id, title and uniId; universityEmail, verifiedStudent
         * and role keep their defaults, so every enrollment made here has the STUDENT role.
         */
        fun create(
            user: User,
            course: Course,
            academicYearStartMonth: String,
            year: String,
            academicPeriod: String
        ): CourseEnrollment = CourseEnrollment(
            userId = user.id,
            courseId = course.id,
            courseName = course.title,
            universityId = course.uniId,
            academicYearStartMonth = academicYearStartMonth,
            academicPeriod = academicPeriod,
            currentYear = year
        )
    }
}
