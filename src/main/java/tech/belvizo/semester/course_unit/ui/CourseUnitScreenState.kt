/*
 * Models the whole course unit screen as one state value. By default it shows loading and awaits
 * the course unit, with empty lists and strings. Two nested groups split out pending-request flags
 * and flags for optional UI pieces.
 */
package tech.belvizo.semester.course_unit.ui

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.utils.PageEventsHandler

/**
 * Only the two selection indexes are var and can change in place. Every other field changes only
 * through copy.
 */
data class CourseUnitScreenState(
    val user: User = User(),
    val loading: Boolean = true,
    val error: String = "",
    var previouslySelected: Int = 0,
    var currentlySelected: Int = 0,
    val recents: List<RecentDocument> = emptyList(),
    val course: Course = Course(),
    val courseUnit: CourseUnit = CourseUnit(),
    val notes: List<CloudDocument> = emptyList(),
    val pastPapers: List<CloudDocument> = emptyList(),
    val eventHandler: PageEventsHandler? = null,
    val awaiting: AwaitingCourseUnitScreenState = AwaitingCourseUnitScreenState(),
    val showUi: ShowUICourseUnitScreenState = ShowUICourseUnitScreenState(),
    val notesListNativeAd: String = "",
    val bannerAdId: String = ""
) {
    companion object {
        /**
         * Pending-work flags. courseUnit starts true, so the screen begins waiting for the unit,
         * while loading starts false.
         */
        data class AwaitingCourseUnitScreenState(
            val courseUnit: Boolean = true,
            val loading: Boolean = false,
        )

        /**
         * Optional UI pieces, all off by default until a copy sets them true.
         */
        data class ShowUICourseUnitScreenState(
            val dataUpdate: Boolean = false,
            val shareBottomSheet: Boolean = false,
            val showEmptyView: Boolean = false,
        )
    }
}
