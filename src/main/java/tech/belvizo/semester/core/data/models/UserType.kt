/*
 * Five user kinds; isEnrolled requires STUDENT as well as an enrollment.
 */
package tech.belvizo.semester.core.data.models

enum class UserType {
    STUDENT, EDUCATOR, PROFESSIONAL, RESEARCHER, HOBBYIST,
}
