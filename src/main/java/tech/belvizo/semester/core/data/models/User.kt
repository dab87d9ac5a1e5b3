/*
 * Extension helpers derive status flags and a Student view from a User, and a composition local
 * supplies the current User to Compose, falling back to an empty User().
 */
package tech.belvizo.semester.core.data.models

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import tech.belvizo.semester.monetization.data.models.isActive
import tech.belvizo.semester.utils.greaterThanDaysAgo

val LocalUser: ProvidableCompositionLocal<User> = compositionLocalOf { User() }

fun User.isSubscribed() = subscriptions.isNotEmpty() && subscriptions.any { it.isActive() }

/**
 * Both conditions are needed, so an EDUCATOR who has an enrollment still counts as not enrolled.
 */
fun User.isEnrolled() = enrollment != null && userType == UserType.STUDENT

/**
 * A user with zero or one recorded visit counts as new.
 */
fun User.isNew() = appVisits.size < 2

fun User.isNotEnrolled() = !isEnrolled()

/**
 * False without an enrollment; otherwise the course enrollment date is checked against 120 days.
 */
val User.shouldChangeSemester: Boolean
    get() = enrollment?.let { it.courseEnrollmentDate.greaterThanDaysAgo(120L) } ?: false

val User.student: Student?
    get() = enrollment?.let {
        // Takes the id, name and photo from the user and the course and university from the
        // enrollment; userType is not checked.
        Student(id, name, profilePhoto, it.courseId, it.universityId)
    }

fun User.isNotSubscribed() = !isSubscribed()

fun User.isEmpty() = firstName.isEmpty() && lastName.isEmpty() && email.isEmpty()

fun User.isNotEmpty() = !isEmpty()
