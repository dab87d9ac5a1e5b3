/*
 * Loads the course and the course units in parallel child coroutines, falling back to an empty
 * Course or list when a result fails.
 */
package tech.belvizo.semester.pdf_reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.belvizo.semester.course.data.models.Course

fun CoroutineScope.loadUserData(
    model: PdfScreenViewModel,
    courseId: String,
): Job {
    launch {
        val course = model.courseManager
            .getCourseById(courseId).getOrNull() ?: Course()
        model.updateState { it.copy(course = course) }
    }
    // Only this job is returned, so joining it does not wait for the course load.
    return launch {
        val units = model.courseUnitsManager
            .getMyCourseUnits().getOrNull() ?: emptyList()
        model.updateState { it.copy(courseUnits = units) }
    }
}
