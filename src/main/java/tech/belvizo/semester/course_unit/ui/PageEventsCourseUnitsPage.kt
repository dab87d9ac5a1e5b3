/*
 * A closed set of two singleton events that the course-units page can emit as an AppEvent.
 */
package tech.belvizo.semester.course_unit.ui

import tech.belvizo.semester.utils.AppEvent

sealed class PageEventsCourseUnitsPage : AppEvent {
    data object None : PageEventsCourseUnitsPage()
    data object CourseUnitReviewOnBoarding : PageEventsCourseUnitsPage()
}
