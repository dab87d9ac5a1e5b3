/*
 * Lists the academic roles a user can hold, as six constants.
 */
package tech.belvizo.semester.core.data.models

enum class AcademicRole {
    PROSPECTIVE_STUDENT,
    GRADUATE,
    CLASS_REPRESENTATIVE,
    STUDENT,
    PROFESSIONAL,
    COORDINATOR
}
