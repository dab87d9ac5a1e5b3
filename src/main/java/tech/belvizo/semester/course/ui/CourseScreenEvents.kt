/*
 * Defines a closed set of two singleton course screen events, each usable as an AppEvent.
 */
package tech.belvizo.semester.course.ui

import tech.belvizo.semester.utils.AppEvent

sealed class CourseScreenEvents: AppEvent{
    data object OnBoardCourseDataUpdate: CourseScreenEvents()
    data object None: CourseScreenEvents()
}
