/*
 * Turns a per-course content-type function into an index-based one by looking up items[index].
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.course.data.models.Course

class CourseListIndex(
    private val contentType: (Course) -> Any?,
    private val items: List<Course>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(
        items[index],
    )
}
