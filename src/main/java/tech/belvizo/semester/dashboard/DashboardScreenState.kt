/*
 * Holds everything the dashboard screen shows as one immutable value. This includes the user and
 * course, lists of tutors, documents, course units, AI commands and document requests, banners, ad
 * IDs, and the loading and onboarding flags.
 */
package tech.belvizo.semester.dashboard

import tech.belvizo.semester.ai_actions.data.models.AICommand
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.models.Banners
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.notifications.data.models.Notification
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.RecurrentTasksManager

/**
 * Every property has a default, so DashboardScreenState() starts with isLoading true, empty
 * strings and lists, taskManager null and hasCompletedOnboarding false. Because it is a data
 * class, single fields are changed through copy(), which keeps every other field as it was.
 */
data class DashboardScreenState(
    val user: User = User(),
    val course: Course = Course(),
    val hasError: String = "",
    val isLoading: Boolean = true,
    val tutors: List<Tutor> = emptyList(),
    val recentDocuments: List<RecentDocument> = emptyList(),
    val courseUnits: List<CourseUnit> = emptyList(),
    val localDocuments: List<LocalDocument> = emptyList(),
    val mainAiCommands: List<AICommand> = emptyList(),
    val whoLastAccessed: String = "",
    val popularDocItems: List<PopularDocItem> = emptyList(),
    val documentRequests: List<Notification> = emptyList(),
    val taskManager: RecurrentTasksManager? = null,
    val banners: Banners = Banners(),
    val hasCompletedOnboarding: Boolean = false,
    val shouldShowStorageBanner: Boolean = false,
    val nativeBannerAdId: String = "",
    val bannerAdId: String = ""
)
