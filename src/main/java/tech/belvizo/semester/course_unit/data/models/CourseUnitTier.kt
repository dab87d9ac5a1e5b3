/*
 * The two tiers a course unit can take: elective or core.
 */
package tech.belvizo.semester.course_unit.data.models

enum class CourseUnitTier {
    ELECTIVE,
    CORE,
}
