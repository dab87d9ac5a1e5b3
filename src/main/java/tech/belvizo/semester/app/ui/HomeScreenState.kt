package tech.belvizo.semester.app.ui

import N5.b_2
import N5.k
import N6.c_2
import O6.a_2
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.utils.RecurrentTasksManager

/**
 * Every field has a default, so HomeScreenState() is the starting state: it shows loading, and the
 * ad, billing and task-manager handles stay null until set. Build new states with copy().
 */
data class HomeScreenState(
    val user: User = User(),
    val hasError: String = "",
    val coinsReceived: Int = 0,
    val course: Course = Course(),
    val isLoading: Boolean = true,
    val hasInternet: Boolean = true,
    val rewardedAd: c_2? = null,
    val welcomeDialog: Boolean = false,
    val justInstalled: Boolean = false,
    val noUserLoggedIn: Boolean = false,
    val isStreamingUser: Boolean = false,
    val billingClient: b_2? = null,
    val missingUserInformation: Boolean = false,
    val tutorsAndActions: List<Any> = emptyList(),
    val taskManager: RecurrentTasksManager? = null,
    val courseUnits: List<CourseUnit> = emptyList(),
    val products: List<k?> = emptyList(),
    val subscriptions: List<k?> = emptyList(),
    val rewardedInterstitialAd: a_2? = null
)
