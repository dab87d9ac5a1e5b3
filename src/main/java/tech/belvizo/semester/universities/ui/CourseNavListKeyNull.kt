package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.course.data.models.Course

// Default content type: every course row shares the same (null) content type.
object CourseNavListKeyNull : (Course) -> Nothing? {
    /**
     * Ignores the course, so every row gets the same null type.
     */
    override fun invoke(course: Course): Nothing? = null
}
